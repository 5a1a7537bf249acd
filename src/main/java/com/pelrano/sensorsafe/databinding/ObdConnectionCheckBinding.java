/*
 * Exposes the connection status view, the cancel button and the support view of the OBD connection
 * check screen. The inflate overloads create the view tree from
 * R.layout.activity_obd_connection_check and pass its root to bind. bind requires all three
 * children and throws a NullPointerException naming the first absent ID. Only then does it build
 * the immutable binding.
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
import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingStatusView;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_obd_connection_check: the connection status, cancel and the support link.
 */
public final class ObdConnectionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an OnboardingStatusView in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final OnboardingStatusView connectionStatus;

  @NonNull
  public final Button cancelOnboarding;

  @NonNull
  public final ContactSupportView countryCodeView;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each view exists.
   */
  private ObdConnectionCheckBinding(@NonNull LinearLayout rootView, @NonNull OnboardingStatusView connectionStatus, @NonNull Button cancelOnboarding, @NonNull ContactSupportView countryCodeView) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.cancelOnboarding = cancelOnboarding;
    this.countryCodeView = countryCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdConnectionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdConnectionCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root itself. A non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_obd_connection_check, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdConnectionCheckBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the throw below, with id still holding the ID that
    // could not be found.
    missingId: {
      id = R.id.connection_status;
      OnboardingStatusView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.cancel_onboarding;
      Button cancelOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (cancelOnboarding == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      ContactSupportView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new ObdConnectionCheckBinding((LinearLayout) rootView, connectionStatus, cancelOnboarding, countryCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
