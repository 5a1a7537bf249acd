/*
 * Binds the back button and the model-year list of the vehicle-year screen to fields. Inflate
 * always inflates without a parent and hands the view to bind. Bind looks up the back button first
 * and then the list, and throws naming the first one missing. A constructed binding therefore
 * always has both.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_vehicle_year: back and the list of model years.
 */
public final class VehicleYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton modelYearBackButton;

  @NonNull
  public final RecyclerView modelYearRecyclerView;

  private VehicleYearBinding(@NonNull LinearLayout rootView, @NonNull ImageButton modelYearBackButton,
      @NonNull RecyclerView modelYearRecyclerView) {
    this.rootView = rootView;
    this.modelYearBackButton = modelYearBackButton;
    this.modelYearRecyclerView = modelYearRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a root, so layout params from the top element are not built.
    return bind(inflater.inflate(R.layout.activity_vehicle_year, null, false));
  }

  @NonNull
  public static VehicleYearBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes any failed lookup to the single throw below, with id left at the
    // failing view's id.
    missingId: {
      id = R.id.model_year_back_button;
      ImageButton modelYearBackButton = ViewBindings.findChildViewById(rootView, id);
      if (modelYearBackButton == null) {
        break missingId;
      }

      id = R.id.model_year_recycler_view;
      RecyclerView modelYearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelYearRecyclerView == null) {
        break missingId;
      }

      // Requires the top element to be a LinearLayout, because of the cast.
      return new VehicleYearBinding((LinearLayout) rootView, modelYearBackButton, modelYearRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
