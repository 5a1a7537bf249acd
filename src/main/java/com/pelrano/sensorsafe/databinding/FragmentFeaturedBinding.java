/*
 * Gives typed access to the featured screen's seventeen views: three status texts, seven
 * permission status texts, six buttons and one list. The two inflate overloads delegate to bind.
 * bind walks the ids in declaration order and either passes all views to the private constructor
 * or throws, naming the first missing id. Every field is final and non-null once constructed.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.fragment_featured.
 */
public final class FragmentFeaturedBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRelayState;

  @NonNull
  public final TextView canScanConnect;

  /**
   * The seven permission texts are separate required views: taking any one of them out of the
   * layout makes bind throw, even if the screen no longer uses it.
   */
  @NonNull
  public final TextView permissionBackgroundLocation;

  @NonNull
  public final TextView permissionBattery;

  @NonNull
  public final TextView permissionBluetooth;

  @NonNull
  public final TextView permissionExactAlarm;

  @NonNull
  public final TextView permissionLocation;

  @NonNull
  public final TextView permissionNearbyDevices;

  @NonNull
  public final TextView permissionNotification;

  /**
   * startScan and stopScan are independent buttons. Nothing in the binding ties their enabled or
   * visible state together; callers manage both.
   */
  @NonNull
  public final Button startScan;

  @NonNull
  public final Button stopScan;

  @NonNull
  public final Button logsButton;

  @NonNull
  public final Button sensitivityButton;

  @NonNull
  public final Button signUpJoinFamily;

  @NonNull
  public final Button openComponentsPreview;

  /**
   * Typed RecyclerView: a view with this id of another class fails the typed assignment in bind
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional. Several share a type (ten TextViews, six Buttons), so a swapped pair
   * still compiles but wires the wrong view, e.g. startScan into stopScan.
   */
  private FragmentFeaturedBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage, @NonNull TextView txtRelayState, @NonNull TextView canScanConnect, @NonNull TextView permissionBackgroundLocation, @NonNull TextView permissionBattery, @NonNull TextView permissionBluetooth, @NonNull TextView permissionExactAlarm, @NonNull TextView permissionLocation, @NonNull TextView permissionNearbyDevices, @NonNull TextView permissionNotification, @NonNull Button startScan, @NonNull Button stopScan, @NonNull Button logsButton, @NonNull Button sensitivityButton, @NonNull Button signUpJoinFamily, @NonNull Button openComponentsPreview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtRelayState = txtRelayState;
    this.canScanConnect = canScanConnect;
    this.permissionBackgroundLocation = permissionBackgroundLocation;
    this.permissionBattery = permissionBattery;
    this.permissionBluetooth = permissionBluetooth;
    this.permissionExactAlarm = permissionExactAlarm;
    this.permissionLocation = permissionLocation;
    this.permissionNearbyDevices = permissionNearbyDevices;
    this.permissionNotification = permissionNotification;
    this.startScan = startScan;
    this.stopScan = stopScan;
    this.logsButton = logsButton;
    this.sensitivityButton = sensitivityButton;
    this.signUpJoinFamily = signUpJoinFamily;
    this.openComponentsPreview = openComponentsPreview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root; with true the inflater would return parent,
    // and bind would cast and search the wrong view. The view is added by hand instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the id that was missing.
    int id;
    missingId: {
      // Checked in the same order as the constructor's parameters. If txt_relay_state and
      // recycler_view are both missing, only txt_relay_state is reported.
      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_relay_state;
      TextView txtRelayState = ViewBindings.findChildViewById(rootView, id);
      if (txtRelayState == null) {
        break missingId;
      }

      id = R.id.can_scan_connect;
      TextView canScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (canScanConnect == null) {
        break missingId;
      }

      id = R.id.permission_background_location;
      TextView permissionBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionBackgroundLocation == null) {
        break missingId;
      }

      id = R.id.permission_battery;
      TextView permissionBattery = ViewBindings.findChildViewById(rootView, id);
      if (permissionBattery == null) {
        break missingId;
      }

      id = R.id.permission_bluetooth;
      TextView permissionBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (permissionBluetooth == null) {
        break missingId;
      }

      id = R.id.permission_exact_alarm;
      TextView permissionExactAlarm = ViewBindings.findChildViewById(rootView, id);
      if (permissionExactAlarm == null) {
        break missingId;
      }

      id = R.id.permission_location;
      TextView permissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocation == null) {
        break missingId;
      }

      id = R.id.permission_nearby_devices;
      TextView permissionNearbyDevices = ViewBindings.findChildViewById(rootView, id);
      if (permissionNearbyDevices == null) {
        break missingId;
      }

      id = R.id.permission_notification;
      TextView permissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotification == null) {
        break missingId;
      }

      id = R.id.start_scan;
      Button startScan = ViewBindings.findChildViewById(rootView, id);
      if (startScan == null) {
        break missingId;
      }

      id = R.id.stop_scan;
      Button stopScan = ViewBindings.findChildViewById(rootView, id);
      if (stopScan == null) {
        break missingId;
      }

      id = R.id.logs_button;
      Button logsButton = ViewBindings.findChildViewById(rootView, id);
      if (logsButton == null) {
        break missingId;
      }

      id = R.id.sensitivity_button;
      Button sensitivityButton = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityButton == null) {
        break missingId;
      }

      id = R.id.sign_up_join_family;
      Button signUpJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (signUpJoinFamily == null) {
        break missingId;
      }

      id = R.id.open_components_preview;
      Button openComponentsPreview = ViewBindings.findChildViewById(rootView, id);
      if (openComponentsPreview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups returned non-null.
      return new FragmentFeaturedBinding((LinearLayout) rootView, txtMessage, txtRelayState, canScanConnect, permissionBackgroundLocation, permissionBattery, permissionBluetooth, permissionExactAlarm, permissionLocation, permissionNearbyDevices, permissionNotification, startScan, stopScan, logsButton, sensitivityButton, signUpJoinFamily, openComponentsPreview, recyclerView);
    }
    // Converts the numeric id to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
