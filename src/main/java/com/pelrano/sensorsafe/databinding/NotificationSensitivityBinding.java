/*
 * Exposes the back button and the two option rows of the notification sensitivity screen, each row
 * paired with its own check image. The inflate overloads inflate
 * R.layout.activity_notification_sensitivity and delegate to bind. bind looks up the five views in
 * order and constructs the binding only if all of them exist. Otherwise it throws with the first
 * missing ID. The fields are final, so a binding refers to the same views for its whole life.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.activity_notification_sensitivity (notification sensitivity setting).
 */
public final class NotificationSensitivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationSensitivityBackButton;

  /**
   * Each option is a layout with a separate check image. The binding only holds references, so
   * showing or hiding a check is up to the caller.
   */
  @NonNull
  public final LinearLayout notificationSensitivityLessLayout;

  @NonNull
  public final ImageView notificationSensitivityLessCheck;

  @NonNull
  public final LinearLayout notificationSensitivityMoreLayout;

  @NonNull
  public final ImageView notificationSensitivityMoreCheck;

  /**
   * Private, so bind is the only path that creates an instance, and only after every view has been
   * found.
   */
  private NotificationSensitivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView notificationSensitivityBackButton, @NonNull LinearLayout notificationSensitivityLessLayout, @NonNull ImageView notificationSensitivityLessCheck, @NonNull LinearLayout notificationSensitivityMoreLayout, @NonNull ImageView notificationSensitivityMoreCheck) {
    this.rootView = rootView;
    this.notificationSensitivityBackButton = notificationSensitivityBackButton;
    this.notificationSensitivityLessLayout = notificationSensitivityLessLayout;
    this.notificationSensitivityLessCheck = notificationSensitivityLessCheck;
    this.notificationSensitivityMoreLayout = notificationSensitivityMoreLayout;
    this.notificationSensitivityMoreCheck = notificationSensitivityMoreCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes get no layout parameters from a container
   * until the view is placed in one.
   */
  @NonNull
  public static NotificationSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the returned view is the layout's own root, which bind
    // expects. Attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.activity_notification_sensitivity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSensitivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. A break at any step leaves id on that view's ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.notification_sensitivity_back_button;
      ImageView notificationSensitivityBackButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSensitivityBackButton == null) {
        break missingId;
      }

      id = R.id.notification_sensitivity_less_layout;
      LinearLayout notificationSensitivityLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSensitivityLessLayout == null) {
        break missingId;
      }

      id = R.id.notification_sensitivity_less_check;
      ImageView notificationSensitivityLessCheck = ViewBindings.findChildViewById(rootView, id);
      if (notificationSensitivityLessCheck == null) {
        break missingId;
      }

      id = R.id.notification_sensitivity_more_layout;
      LinearLayout notificationSensitivityMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSensitivityMoreLayout == null) {
        break missingId;
      }

      id = R.id.notification_sensitivity_more_check;
      ImageView notificationSensitivityMoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (notificationSensitivityMoreCheck == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the supplied root is another type.
      return new NotificationSensitivityBinding((LinearLayout) rootView, notificationSensitivityBackButton, notificationSensitivityLessLayout, notificationSensitivityLessCheck, notificationSensitivityMoreLayout, notificationSensitivityMoreCheck);
    }
    // getResourceName converts the ID into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
