/*
 * Binds the location onboarding screen, whose only required child is a FrameLayout container. The
 * inflate overloads inflate R.layout.activity_onboarding_location and call bind. bind verifies
 * that the container exists before constructing the binding. The container is exposed so callers
 * can place other content inside it.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.activity_onboarding_location (first-run location permission host).
 */
public final class OnboardingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout found below the root, separate from rootView itself, because findChildViewById
   * never matches the root.
   */
  @NonNull
  public final FrameLayout onboardingLocationPermissionContent;

  private OnboardingLocationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout onboardingLocationPermissionContent) {
    this.rootView = rootView;
    this.onboardingLocationPermissionContent = onboardingLocationPermissionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, the root is added to parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_onboarding_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLocationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only separates the success return from the throw
    // that names the missing ID.
    missingId: {
      id = R.id.onboarding_location_permission_content;
      FrameLayout onboardingLocationPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationPermissionContent == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout, or it throws ClassCastException.
      return new OnboardingLocationBinding((LinearLayout) rootView, onboardingLocationPermissionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
