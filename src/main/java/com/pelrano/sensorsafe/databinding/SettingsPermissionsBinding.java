/*
 * Exposes the permissions settings screen as public final view fields: an inner root layout, a
 * back button, and three rows for location, notifications and Bluetooth. Each row holds a layout,
 * a title, an On image and an Error image. The inflate overloads inflate
 * R.layout.activity_settings_permissions and hand the root to bind. bind resolves all fourteen
 * child views in a fixed order before calling the private constructor. The first view it cannot
 * find aborts the process with a NullPointerException naming its ID. A returned binding therefore
 * never has a null field, and its fields never change afterwards. The binding only holds
 * references, so choosing which state image to show per row is left to the caller.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.activity_settings_permissions (settings permissions screen).
 */
public final class SettingsPermissionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is distinct from settingsPermissionsRoot,
   * which must be a descendant.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through findChildViewById, which searches only below rootView. A LinearLayout carrying
   * this ID must therefore exist inside the root, and giving the root itself this ID would not
   * satisfy the lookup.
   */
  @NonNull
  public final LinearLayout settingsPermissionsRoot;

  @NonNull
  public final ImageView settingsPermissionsBackButton;

  /**
   * The location row: a layout, its title, and two images, one for the On state and one for the
   * Error state. The notifications and Bluetooth rows below repeat this four-view pattern.
   */
  @NonNull
  public final LinearLayout settingsPermissionsLocationLayout;

  @NonNull
  public final TextView settingsPermissionsLocationTitle;

  @NonNull
  public final ImageView settingsPermissionsLocationOn;

  @NonNull
  public final ImageView settingsPermissionsLocationError;

  @NonNull
  public final LinearLayout settingsPermissionsNotificationsLayout;

  @NonNull
  public final TextView settingsPermissionsNotificationsTitle;

  @NonNull
  public final ImageView settingsPermissionsNotificationsOn;

  @NonNull
  public final ImageView settingsPermissionsNotificationsError;

  @NonNull
  public final LinearLayout settingsPermissionsBluetoothLayout;

  @NonNull
  public final TextView settingsPermissionsBluetoothTitle;

  @NonNull
  public final ImageView settingsPermissionsBluetoothOn;

  @NonNull
  public final ImageView settingsPermissionsBluetoothError;

  /**
   * Private, so instances come only from bind. The parameters follow the field order: the inner
   * root, the back button, then four views per row for location, notifications and Bluetooth.
   */
  private SettingsPermissionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout settingsPermissionsRoot, @NonNull ImageView settingsPermissionsBackButton, @NonNull LinearLayout settingsPermissionsLocationLayout, @NonNull TextView settingsPermissionsLocationTitle, @NonNull ImageView settingsPermissionsLocationOn, @NonNull ImageView settingsPermissionsLocationError, @NonNull LinearLayout settingsPermissionsNotificationsLayout, @NonNull TextView settingsPermissionsNotificationsTitle, @NonNull ImageView settingsPermissionsNotificationsOn, @NonNull ImageView settingsPermissionsNotificationsError, @NonNull LinearLayout settingsPermissionsBluetoothLayout, @NonNull TextView settingsPermissionsBluetoothTitle, @NonNull ImageView settingsPermissionsBluetoothOn, @NonNull ImageView settingsPermissionsBluetoothError) {
    this.rootView = rootView;
    this.settingsPermissionsRoot = settingsPermissionsRoot;
    this.settingsPermissionsBackButton = settingsPermissionsBackButton;
    this.settingsPermissionsLocationLayout = settingsPermissionsLocationLayout;
    this.settingsPermissionsLocationTitle = settingsPermissionsLocationTitle;
    this.settingsPermissionsLocationOn = settingsPermissionsLocationOn;
    this.settingsPermissionsLocationError = settingsPermissionsLocationError;
    this.settingsPermissionsNotificationsLayout = settingsPermissionsNotificationsLayout;
    this.settingsPermissionsNotificationsTitle = settingsPermissionsNotificationsTitle;
    this.settingsPermissionsNotificationsOn = settingsPermissionsNotificationsOn;
    this.settingsPermissionsNotificationsError = settingsPermissionsNotificationsError;
    this.settingsPermissionsBluetoothLayout = settingsPermissionsBluetoothLayout;
    this.settingsPermissionsBluetoothTitle = settingsPermissionsBluetoothTitle;
    this.settingsPermissionsBluetoothOn = settingsPermissionsBluetoothOn;
    this.settingsPermissionsBluetoothError = settingsPermissionsBluetoothError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no
    // parent-derived layout parameters until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, which bind casts to
    // LinearLayout. A non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_settings_permissions, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and each one writes id before searching. A break
    // anywhere leaves id naming the first view that was missing, and any later views are never
    // checked. This order therefore decides which ID the exception reports when several views are
    // absent.
    missingId: {
      id = R.id.settings_permissions_root;
      // findChildViewById returns null for every ID if rootView is not a ViewGroup, so such a root
      // fails here and reports settings_permissions_root.
      LinearLayout settingsPermissionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsRoot == null) {
        break missingId;
      }

      id = R.id.settings_permissions_back_button;
      ImageView settingsPermissionsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsBackButton == null) {
        break missingId;
      }

      id = R.id.settings_permissions_location_layout;
      LinearLayout settingsPermissionsLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsLocationLayout == null) {
        break missingId;
      }

      id = R.id.settings_permissions_location_title;
      TextView settingsPermissionsLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsLocationTitle == null) {
        break missingId;
      }

      id = R.id.settings_permissions_location_on;
      ImageView settingsPermissionsLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsLocationOn == null) {
        break missingId;
      }

      id = R.id.settings_permissions_location_error;
      ImageView settingsPermissionsLocationError = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsLocationError == null) {
        break missingId;
      }

      // The notifications row is checked only after all four location views have been found.
      id = R.id.settings_permissions_notifications_layout;
      LinearLayout settingsPermissionsNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.settings_permissions_notifications_title;
      TextView settingsPermissionsNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.settings_permissions_notifications_on;
      ImageView settingsPermissionsNotificationsOn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsNotificationsOn == null) {
        break missingId;
      }

      id = R.id.settings_permissions_notifications_error;
      ImageView settingsPermissionsNotificationsError = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsNotificationsError == null) {
        break missingId;
      }

      // The Bluetooth row is checked last. For example, if only
      // settings_permissions_bluetooth_title is absent, the first eleven lookups succeed, id is
      // left on that title's ID, and the message names it.
      id = R.id.settings_permissions_bluetooth_layout;
      LinearLayout settingsPermissionsBluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsBluetoothLayout == null) {
        break missingId;
      }

      id = R.id.settings_permissions_bluetooth_title;
      TextView settingsPermissionsBluetoothTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsBluetoothTitle == null) {
        break missingId;
      }

      id = R.id.settings_permissions_bluetooth_on;
      ImageView settingsPermissionsBluetoothOn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsBluetoothOn == null) {
        break missingId;
      }

      id = R.id.settings_permissions_bluetooth_error;
      ImageView settingsPermissionsBluetoothError = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsBluetoothError == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the supplied root is not a LinearLayout.
      return new SettingsPermissionsBinding((LinearLayout) rootView, settingsPermissionsRoot, settingsPermissionsBackButton, settingsPermissionsLocationLayout, settingsPermissionsLocationTitle, settingsPermissionsLocationOn, settingsPermissionsLocationError, settingsPermissionsNotificationsLayout, settingsPermissionsNotificationsTitle, settingsPermissionsNotificationsOn, settingsPermissionsNotificationsError, settingsPermissionsBluetoothLayout, settingsPermissionsBluetoothTitle, settingsPermissionsBluetoothOn, settingsPermissionsBluetoothError);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/name, so the
    // message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
