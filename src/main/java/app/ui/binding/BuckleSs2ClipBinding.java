/*
 * Holds typed references to the views of the activity_buckle_ss2_clip layout, whose root must be
 * an OnboardingLayout. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up the description, FAQ help and title text views and stores them in the final fields. If
 * one is absent, it throws a NullPointerException naming that view.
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
public final class BuckleSs2ClipBinding implements ViewBinding {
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

  private BuckleSs2ClipBinding(@NonNull OnboardingLayout rootView, @NonNull TextView description,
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
  public static BuckleSs2ClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuckleSs2ClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from the parent's
    // layout parameters without adding it; the add happens by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buckle_ss2_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuckleSs2ClipBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so a break leaves id pointing at the view that was
    // absent; a missing faq_help, for example, yields a message ending in id/faq_help.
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

      // The root doubles as onboardingLayout, so that field and getRoot return the same object; a
      // root of another type throws ClassCastException here, after the two earlier lookups have
      // passed.
      OnboardingLayout layout = (OnboardingLayout) rootView;

      // This id comes from a library's R class rather than the app's R, so the layout's title view
      // must use that shared id.
      id = com.facebook.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BuckleSs2ClipBinding((OnboardingLayout) rootView, description, faqHelp, layout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
