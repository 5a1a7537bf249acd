/*
 * Binds the notification permission request screen, whose one required child is the action button.
 * The inflate overloads inflate R.layout.activity_request_notification_permission and pass its
 * root to bind. bind checks that the button exists and casts the root to LinearLayout before
 * constructing the binding. Otherwise it throws with the resource name of the missing ID.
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
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.activity_request_notification_permission (first-run notification permission request).
 */
public final class RequestNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Private, so an instance exists only once bind has found the button.
   */
  private RequestNotificationPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching follows
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only separates the return from the throw that reports the
    // missing ID.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new RequestNotificationPermissionBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
