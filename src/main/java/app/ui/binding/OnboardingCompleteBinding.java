/*
 * Binds the onboarding-complete layout, whose root is an OnboardingLayout, to a description text,
 * a title text and the root itself. The inflate overloads build the tree and pass it to bind. bind
 * finds the description first and the title second, and throws, naming the missing id, if either
 * lookup fails. The onboardingLayout field is the root cast once more, so it and getRoot return
 * the same object.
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
public final class OnboardingCompleteBinding implements ViewBinding {
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final OnboardingLayout onboardingLayout;

  @NonNull
  public final TextView title;

  private OnboardingCompleteBinding(@NonNull OnboardingLayout rootView,
      @NonNull TextView description, @NonNull OnboardingLayout onboardingLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.onboardingLayout = onboardingLayout;
    this.title = title;
  }

  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root, which inflating with attachToRoot true would not return, so
    // attaching is done by hand; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboarding_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast before title is looked up, so a root of the wrong class fails with
      // ClassCastException even when title is also absent.
      OnboardingLayout onboardingLayout = (OnboardingLayout) rootView;

      id = com.facebook.core.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OnboardingCompleteBinding((OnboardingLayout) rootView, description,
          onboardingLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
