/*
 * Binds an already inflated vehicle-info root to its single required child, a LinearLayout with ID
 * content. Only bind is offered, so the caller must supply the root view itself.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.layout_placement_vehicle_info, the vehicle card included in the placement screen.
 */
public final class LayoutPlacementVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  private LayoutPlacementVehicleInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacementVehicleInfoBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block is needed. A null result throws at once and
    // names the ID through getResourceName.
    int id = R.id.content;
    LinearLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the supplied root to be a FrameLayout, or it throws ClassCastException.
    return new LayoutPlacementVehicleInfoBinding((FrameLayout) rootView, content);
  }
}
