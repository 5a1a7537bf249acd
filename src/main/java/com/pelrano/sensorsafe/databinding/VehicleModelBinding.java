/*
 * Binds the back button, clear button, model list and search field of the vehicle-model screen to
 * fields. Unlike bindings that offer a parent overload, inflate here always inflates without a
 * parent and then calls bind. Bind checks the four children in a fixed order (back, clear,
 * recycler, search) and throws on the first one missing. Because of that, every field of a
 * constructed binding is non-null. The root must be a LinearLayout, because bind casts it.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_vehicle_model: back, the search field with its button and the list of
 * models.
 */
public final class VehicleModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton modelBackButton;

  @NonNull
  public final Button modelClearButton;

  @NonNull
  public final RecyclerView modelRecyclerView;

  @NonNull
  public final EditText modelToolbarSearch;

  private VehicleModelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton modelBackButton,
      @NonNull Button modelClearButton, @NonNull RecyclerView modelRecyclerView, @NonNull EditText modelToolbarSearch) {
    this.rootView = rootView;
    this.modelBackButton = modelBackButton;
    this.modelClearButton = modelClearButton;
    this.modelRecyclerView = modelRecyclerView;
    this.modelToolbarSearch = modelToolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null root means the top element's layout_* attributes are not applied, and the
    // caller attaches the view itself, for example with setContentView.
    return bind(inflater.inflate(R.layout.activity_vehicle_model, null, false));
  }

  @NonNull
  public static VehicleModelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out of the block leaves the missing
    // view's id for the message below.
    missingId: {
      id = R.id.model_back_button;
      ImageButton modelBackButton = ViewBindings.findChildViewById(rootView, id);
      if (modelBackButton == null) {
        break missingId;
      }

      id = R.id.model_clear_button;
      Button modelClearButton = ViewBindings.findChildViewById(rootView, id);
      if (modelClearButton == null) {
        break missingId;
      }

      id = R.id.model_recycler_view;
      RecyclerView modelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelRecyclerView == null) {
        break missingId;
      }

      id = R.id.model_toolbar_search;
      EditText modelToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (modelToolbarSearch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new VehicleModelBinding((LinearLayout) rootView, modelBackButton, modelClearButton, modelRecyclerView,
          modelToolbarSearch);
    }
    // The message carries the resource name of the first missing view, for example the search
    // field's when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
