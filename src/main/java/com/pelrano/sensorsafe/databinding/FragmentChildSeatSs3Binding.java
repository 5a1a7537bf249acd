/*
 * Binds a child-seat layout that the caller has already inflated: there is no inflate method here,
 * so the caller inflates R.layout.fragment_child_seat_ss3 and passes its root to bind. bind finds
 * the seat list, two status texts and four buttons by id and throws on the first one missing.
 * Otherwise the private constructor stores them in final fields alongside the root.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.fragment_child_seat_ss3: scan state and error lines, the scan, journal, logs and
 * sensitivity buttons and the seat list.
 */
public final class FragmentChildSeatSs3Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button logsButton;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final TextView scanStatus;

  @NonNull
  public final Button sensitivityButton;

  @NonNull
  public final Button stopScanButton;

  /**
   * Private, so the only way to get an instance is bind, after all seven views were found.
   */
  private FragmentChildSeatSs3Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView devicesRecycler,
      @NonNull TextView errorText, @NonNull Button logsButton, @NonNull Button scanButton, @NonNull TextView scanStatus,
      @NonNull Button sensitivityButton, @NonNull Button stopScanButton) {
    this.rootView = rootView;
    this.devicesRecycler = devicesRecycler;
    this.errorText = errorText;
    this.logsButton = logsButton;
    this.scanButton = scanButton;
    this.scanStatus = scanStatus;
    this.sensitivityButton = sensitivityButton;
    this.stopScanButton = stopScanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildSeatSs3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The ids are checked in alphabetical order. When several are missing, the error names the
      // first in that order, e.g. devices_recycler before error_text.
      id = R.id.devices_recycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.logs_button;
      Button logsButton = ViewBindings.findChildViewById(rootView, id);
      if (logsButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scan_status;
      TextView scanStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanStatus == null) {
        break missingId;
      }

      id = R.id.sensitivity_button;
      Button sensitivityButton = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityButton == null) {
        break missingId;
      }

      id = R.id.stop_scan_button;
      Button stopScanButton = ViewBindings.findChildViewById(rootView, id);
      if (stopScanButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new FragmentChildSeatSs3Binding((LinearLayout) rootView, devicesRecycler, errorText, logsButton, scanButton,
          scanStatus, sensitivityButton, stopScanButton);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
