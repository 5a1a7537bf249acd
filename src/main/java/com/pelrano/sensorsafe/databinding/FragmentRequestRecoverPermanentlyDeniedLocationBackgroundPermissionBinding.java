/*
 * Wraps the inflated screen for recovering a permanently denied background location permission and
 * exposes its ten required child views as public final fields. Callers get an instance through one
 * of the inflate overloads. Those overloads inflate the layout and pass the root to bind. Callers
 * can also call bind directly on a root they already hold. bind resolves every view before it
 * constructs the object, so a returned binding never holds a null field, and a missing view raises
 * an exception instead.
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
 * Views of R.layout.fragment_request_recover_permanently_denied_location_background_permission (recovery from a permanently denied location permission).
 */
public final class FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the supplied view to LinearLayout, so a
   * root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelGrantLocationAccessMessage;

  @NonNull
  public final TextView labelStep1;

  @NonNull
  public final TextView labelStep2;

  @NonNull
  public final TextView labelEnableFakhe;

  @NonNull
  public final TextView labelEnableDetectionBody;

  @NonNull
  public final TextView labelEnableMcdr;

  @NonNull
  public final TextView labelAppName;

  /**
   * A ContactSupportView, so the view registered under R.id.country_code_label must be of that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ContactSupportView countryCodeLabel;

  @NonNull
  public final Button buttonAllow;

  @NonNull
  public final Button buttonOpenSettings;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView labelGrantLocationAccessMessage, @NonNull TextView labelStep1, @NonNull TextView labelStep2, @NonNull TextView labelEnableFakhe, @NonNull TextView labelEnableDetectionBody, @NonNull TextView labelEnableMcdr, @NonNull TextView labelAppName, @NonNull ContactSupportView countryCodeLabel, @NonNull Button buttonAllow, @NonNull Button buttonOpenSettings) {
    this.rootView = rootView;
    this.labelGrantLocationAccessMessage = labelGrantLocationAccessMessage;
    this.labelStep1 = labelStep1;
    this.labelStep2 = labelStep2;
    this.labelEnableFakhe = labelEnableFakhe;
    this.labelEnableDetectionBody = labelEnableDetectionBody;
    this.labelEnableMcdr = labelEnableMcdr;
    this.labelAppName = labelAppName;
    this.countryCodeLabel = countryCodeLabel;
    this.buttonAllow = buttonAllow;
    this.buttonOpenSettings = buttonOpenSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no
   * parent-derived layout parameters until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout parameters. Any attaching happens below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_request_recover_permanently_denied_location_background_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id naming the first view that was not found. The order of the steps decides which ID
    // is reported when several views are missing.
    missingId: {
      id = R.id.label_grant_location_access_message;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. It returns null for every ID when rootView is not a ViewGroup, in which case the
      // first ID here is reported.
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

      id = R.id.label_enable_detection_body;
      TextView labelEnableDetectionBody = ViewBindings.findChildViewById(rootView, id);
      if (labelEnableDetectionBody == null) {
        break missingId;
      }

      id = R.id.label_enable_mcdr;
      TextView labelEnableMcdr = ViewBindings.findChildViewById(rootView, id);
      if (labelEnableMcdr == null) {
        break missingId;
      }

      id = R.id.label_app_name;
      TextView labelAppName = ViewBindings.findChildViewById(rootView, id);
      if (labelAppName == null) {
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

      id = R.id.button_open_settings;
      Button buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSettings == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so no constructor argument can be null.
      return new FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding((LinearLayout) rootView, labelGrantLocationAccessMessage, labelStep1, labelStep2, labelEnableFakhe, labelEnableDetectionBody, labelEnableMcdr, labelAppName, countryCodeLabel, buttonAllow, buttonOpenSettings);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/name. For
    // example, if label_step2 is absent, the first two lookups succeed and the message ends in
    // id/label_step2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
