/*
 * Gives the vehicle brand screen typed access to its views. The single inflate() always inflates
 * without a parent and passes the root to bind(). bind() checks the four views in order and either
 * returns a complete binding or throws, naming the first missing one.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_vehicle_brand: the search field with its clear and voice buttons and the
 * list of brands.
 */
public final class ActivityVehicleBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brandClear;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final EditText brandToolbarSearch;

  @NonNull
  public final Button brandVoiceSearch;

  private ActivityVehicleBrandBinding(@NonNull LinearLayout rootView, @NonNull Button brandClear,
      @NonNull RecyclerView brandRecyclerView, @NonNull EditText brandToolbarSearch, @NonNull Button brandVoiceSearch) {
    this.rootView = rootView;
    this.brandClear = brandClear;
    this.brandRecyclerView = brandRecyclerView;
    this.brandToolbarSearch = brandToolbarSearch;
    this.brandVoiceSearch = brandVoiceSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and attaching
    // the root is left to the caller.
    return bind(inflater.inflate(R.layout.activity_vehicle_brand, null, false));
  }

  @NonNull
  public static ActivityVehicleBrandBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block name the view that caused the
    // break. For example, if brand_toolbar_search is absent, brand_clear and brand_recycler_view
    // pass, the search lookup breaks, and brand_voice_search is never looked up.
    missingId: {
      id = R.id.brand_clear;
      Button brandClear = ViewBindings.findChildViewById(rootView, id);
      if (brandClear == null) {
        break missingId;
      }

      id = R.id.brand_recycler_view;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brand_toolbar_search;
      EditText brandToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (brandToolbarSearch == null) {
        break missingId;
      }

      id = R.id.brand_voice_search;
      Button brandVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (brandVoiceSearch == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException instead of the
      // missing-id error.
      return new ActivityVehicleBrandBinding((LinearLayout) rootView, brandClear, brandRecyclerView, brandToolbarSearch,
          brandVoiceSearch);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
