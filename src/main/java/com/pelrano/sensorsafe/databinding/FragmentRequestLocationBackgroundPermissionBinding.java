/*
 * Gives typed access to the background location permission screen: five text labels, a support
 * view and allow and deny buttons. Both inflate overloads delegate to bind. bind looks up the
 * eight ids in constructor order, stops at the first missing one and throws with its resource
 * name. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.fragment_request_location_background_permission (background location permission request step).
 */
public final class FragmentRequestLocationBackgroundPermissionBinding implements ViewBinding {
  /**
   * The cast in bind requires a LinearLayout at the layout's top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelGrantLocationAccessMessage;

  @NonNull
  public final TextView labelStep1;

  @NonNull
  public final TextView labelStep2;

  /**
   * Plain TextViews, looked up like the rest; both ids must be present or bind throws.
   */
  @NonNull
  public final TextView labelEnableFakhe;

  @NonNull
  public final TextView labelEnableMcdr;

  /**
   * Typed ContactSupportView despite the label name. A view of another class under this id fails
   * the typed assignment in bind with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ContactSupportView countryCodeLabel;

  /**
   * Allow and deny are separate required buttons; either one missing makes bind throw.
   */
  @NonNull
  public final Button buttonAllow;

  @NonNull
  public final Button buttonDeny;

  /**
   * Positional arguments, five of them TextViews: swapping two still compiles but wires the wrong
   * labels.
   */
  private FragmentRequestLocationBackgroundPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView labelGrantLocationAccessMessage, @NonNull TextView labelStep1, @NonNull TextView labelStep2, @NonNull TextView labelEnableFakhe, @NonNull TextView labelEnableMcdr, @NonNull ContactSupportView countryCodeLabel, @NonNull Button buttonAllow, @NonNull Button buttonDeny) {
    this.rootView = rootView;
    this.labelGrantLocationAccessMessage = labelGrantLocationAccessMessage;
    this.labelStep1 = labelStep1;
    this.labelStep2 = labelStep2;
    this.labelEnableFakhe = labelEnableFakhe;
    this.labelEnableMcdr = labelEnableMcdr;
    this.countryCodeLabel = countryCodeLabel;
    this.buttonAllow = buttonAllow;
    this.buttonDeny = buttonDeny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestLocationBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestLocationBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than parent. The manual addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_location_background_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestLocationBackgroundPermissionBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path knows which lookup failed.
    int id;
    missingId: {
      // If several ids are missing, only the first in this sequence is reported, e.g. label_step1
      // before button_deny.
      id = R.id.label_grant_location_access_message;
      TextView labelGrantLocationAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelGrantLocationAccessMessage == null) {
        break missingId;
      }

      id = R.id.label_step1;
      TextView labelStep1 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep1 == null) {
        break missingId;
      }

      id = R.id.label_step2;
      TextView labelStep2 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep2 == null) {
        break missingId;
      }

      id = R.id.label_enable_fakhe;
      TextView labelEnableFakhe = ViewBindings.findChildViewById(rootView, id);
      if (labelEnableFakhe == null) {
        break missingId;
      }

      id = R.id.label_enable_mcdr;
      TextView labelEnableMcdr = ViewBindings.findChildViewById(rootView, id);
      if (labelEnableMcdr == null) {
        break missingId;
      }

      id = R.id.country_code_label;
      ContactSupportView countryCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLabel == null) {
        break missingId;
      }

      id = R.id.button_allow;
      Button buttonAllow = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllow == null) {
        break missingId;
      }

      id = R.id.button_deny;
      Button buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new FragmentRequestLocationBackgroundPermissionBinding((LinearLayout) rootView, labelGrantLocationAccessMessage, labelStep1, labelStep2, labelEnableFakhe, labelEnableMcdr, countryCodeLabel, buttonAllow, buttonDeny);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
