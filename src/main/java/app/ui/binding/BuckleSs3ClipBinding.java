/*
 * Binds the activity_buckle_ss3_clip layout, rooted in an OnboardingLayout, to final fields for
 * its description, FAQ help and title text views. The inflate overloads create the tree and
 * delegate to bind. bind fails fast with a NullPointerException carrying the resource name of the
 * first required child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingLayout;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BuckleSs3ClipBinding implements ViewBinding {
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView faqHelp;

  @NonNull
  public final OnboardingLayout onboardingLayout;

  @NonNull
  public final TextView title;

  private BuckleSs3ClipBinding(@NonNull OnboardingLayout rootView, @NonNull TextView description,
      @NonNull TextView faqHelp, @NonNull OnboardingLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.faqHelp = faqHelp;
    this.onboardingLayout = layout;
    this.title = title;
  }

  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuckleSs3ClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuckleSs3ClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true it is added to
    // parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_buckle_ss3_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuckleSs3ClipBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and reaches the throw below, with
    // id still set to the lookup that returned null.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.faq_help;
      TextView faqHelp = ViewBindings.findChildViewById(rootView, id);
      if (faqHelp == null) {
        break missingId;
      }

      // onboardingLayout is the root itself, not a child, so it needs no lookup; the cast throws
      // ClassCastException if the layout root is some other view type.
      OnboardingLayout layout = (OnboardingLayout) rootView;

      // The title id is taken from a library R class, not from the app's R.
      id = com.facebook.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BuckleSs3ClipBinding((OnboardingLayout) rootView, description, faqHelp, layout,
          title);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads as
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
