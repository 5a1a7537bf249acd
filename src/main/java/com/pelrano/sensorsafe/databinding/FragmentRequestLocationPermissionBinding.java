/*
 * Gives typed access to the location permission screen's two views, the support view and the allow
 * button. Both inflate overloads end in bind, which looks the two up by id, throws naming the
 * first one missing, and otherwise wraps them with the root cast to LinearLayout.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.fragment_request_location_permission (location permission request step).
 */
public final class FragmentRequestLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ContactSupportView: the id must be on a view of that class, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ContactSupportView labelLocationUsageReason;

  @NonNull
  public final Button buttonAllow;

  private FragmentRequestLocationPermissionBinding(@NonNull LinearLayout rootView, @NonNull ContactSupportView labelLocationUsageReason, @NonNull Button buttonAllow) {
    this.rootView = rootView;
    this.labelLocationUsageReason = labelLocationUsageReason;
    this.buttonAllow = buttonAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result; attaching is done by hand afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestLocationPermissionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so it can be named after a break.
    int id;
    missingId: {
      // Checked before button_allow, so if both are missing this id is the one reported.
      id = R.id.label_location_usage_reason;
      ContactSupportView labelLocationUsageReason = ViewBindings.findChildViewById(rootView, id);
      if (labelLocationUsageReason == null) {
        break missingId;
      }

      id = R.id.button_allow;
      Button buttonAllow = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllow == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new FragmentRequestLocationPermissionBinding((LinearLayout) rootView, labelLocationUsageReason, buttonAllow);
    }
    // Converts the integer id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
