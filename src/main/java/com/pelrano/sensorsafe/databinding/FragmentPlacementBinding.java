/*
 * Binds the placement screen: fourteen plain views plus a nested binding for the vehicle-info
 * section. bind collects the fourteen views into an array in a fixed id order, then binds
 * vehicle_info through LayoutPlacementVehicleInfoBinding. The constructor unpacks the array by
 * index and casts each entry to its field type. That index order is the contract shared by bind
 * and the constructor.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.fragment_placement: the picked vehicle's year, brand and model rows, the seating
 * position and installation verdicts, and the layout shown when the vehicle list can't be loaded.
 */
public final class FragmentPlacementBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout brand;

  @NonNull
  public final LinearLayout fragmentPlacementAdditionalInfo;

  @NonNull
  public final ScrollView fragmentPlacementLayout;

  @NonNull
  public final TextView fragmentPlacementOutboardSeatingPositionText;

  @NonNull
  public final TextView fragmentPlacementSeatInstallationText;

  @NonNull
  public final TextView fragmentPlacementVehicleBrandText;

  @NonNull
  public final ImageView fragmentPlacementVehicleModelArrow;

  @NonNull
  public final TextView fragmentPlacementVehicleModelText;

  @NonNull
  public final TextView fragmentPlacementVehicleYearText;

  @NonNull
  public final LinearLayout model;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView seatInstallationImage;

  @NonNull
  public final ImageView seatingPositionImage;

  /**
   * A binding of its own, made by LayoutPlacementVehicleInfoBinding.bind, so the vehicle-info
   * views are reached through it and not as fields here.
   */
  @NonNull
  public final LayoutPlacementVehicleInfoBinding vehicleInfo;

  @NonNull
  public final LinearLayout year;

  /**
   * Indices must match the ids order in bind exactly: 0 is brand, 6 the model arrow ImageView, 13
   * year. Moving an id in one place but not the other casts a view to the wrong type, e.g. a
   * TextView landing at index 6 throws ClassCastException.
   */
  private FragmentPlacementBinding(@NonNull FrameLayout rootView, @NonNull View[] views,
      @NonNull LayoutPlacementVehicleInfoBinding vehicleInfo) {
    this.rootView = rootView;
    this.brand = (LinearLayout) views[0];
    this.fragmentPlacementAdditionalInfo = (LinearLayout) views[1];
    this.fragmentPlacementLayout = (ScrollView) views[2];
    this.fragmentPlacementOutboardSeatingPositionText = (TextView) views[3];
    this.fragmentPlacementSeatInstallationText = (TextView) views[4];
    this.fragmentPlacementVehicleBrandText = (TextView) views[5];
    this.fragmentPlacementVehicleModelArrow = (ImageView) views[6];
    this.fragmentPlacementVehicleModelText = (TextView) views[7];
    this.fragmentPlacementVehicleYearText = (TextView) views[8];
    this.model = (LinearLayout) views[9];
    this.noInternetLayout = (LinearLayout) views[10];
    this.seatInstallationImage = (ImageView) views[11];
    this.seatingPositionImage = (ImageView) views[12];
    this.year = (LinearLayout) views[13];
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in the order of the constructor's array; a missing one is named in the
   * exception.
   */
  @NonNull
  public static FragmentPlacementBinding bind(@NonNull View rootView) {
    int[] ids = {
        R.id.brand, R.id.fragment_placement_additional_info, R.id.fragment_placement_layout,
        R.id.fragment_placement_outboard_seating_position_text, R.id.fragment_placement_seat_installation_text,
        R.id.fragment_placement_vehicle_brand_text, R.id.fragment_placement_vehicle_model_arrow,
        R.id.fragment_placement_vehicle_model_text, R.id.fragment_placement_vehicle_year_text, R.id.model,
        R.id.no_internet_layout, R.id.seat_installation_image, R.id.seating_position_image, R.id.year
    };
    // Sized from ids (fourteen entries), so after the loop indices 0 through 13, all that the
    // constructor reads, are filled and non-null.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Throws on the first null in array order, so later ids are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Checked only after all fourteen array ids. When it and an array id are both missing, the
    // array id is the one reported.
    View vehicleInfo = ViewBindings.findChildViewById(rootView, R.id.vehicle_info);
    if (vehicleInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vehicle_info)));
    }
    // The nested bind runs last and may itself throw for views missing from the included layout.
    return new FragmentPlacementBinding((FrameLayout) rootView, views, LayoutPlacementVehicleInfoBinding.bind(vehicleInfo));
  }
}
