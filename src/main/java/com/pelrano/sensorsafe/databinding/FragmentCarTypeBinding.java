/*
 * Gives callers typed access to the car-type screen's views, so they never call findViewById
 * themselves. Both inflate overloads end in bind, which looks up every required id under the root
 * and either builds the binding or throws on the first id it cannot find. All fields are final and
 * set once by the private constructor, so one binding always refers to the single view tree it was
 * bound to.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.cartype.CarTypeCard;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.fragment_car_type: one card per car type, the limited-choice warning, the continue button and the support link.
 */
public final class FragmentCarTypeBinding implements ViewBinding {
  /**
   * The layout's top view: bind casts the given root to ScrollView, so a layout with a different
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the six cards has its own id and its own lookup, so all six must exist in the layout
   * or bind throws.
   */
  @NonNull
  public final CarTypeCard engineStandardContainer;

  @NonNull
  public final CarTypeCard engineHybridContainer;

  @NonNull
  public final CarTypeCard engineHybridOnlyContainer;

  @NonNull
  public final CarTypeCard engineElectricContainer;

  @NonNull
  public final CarTypeCard engineIncompatibleContainer;

  @NonNull
  public final CarTypeCard engineSimulatorContainer;

  @NonNull
  public final TextView warningLimitedSelection;

  @NonNull
  public final StatefulButton continueButton;

  /**
   * Typed ContactSupportView: if this id is on a view of another class, the typed assignment in
   * bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ContactSupportView countryCodeView;

  private FragmentCarTypeBinding(@NonNull ScrollView rootView, @NonNull CarTypeCard engineStandardContainer, @NonNull CarTypeCard engineHybridContainer, @NonNull CarTypeCard engineHybridOnlyContainer, @NonNull CarTypeCard engineElectricContainer, @NonNull CarTypeCard engineIncompatibleContainer, @NonNull CarTypeCard engineSimulatorContainer, @NonNull TextView warningLimitedSelection, @NonNull StatefulButton continueButton, @NonNull ContactSupportView countryCodeView) {
    this.rootView = rootView;
    this.engineStandardContainer = engineStandardContainer;
    this.engineHybridContainer = engineHybridContainer;
    this.engineHybridOnlyContainer = engineHybridOnlyContainer;
    this.engineElectricContainer = engineElectricContainer;
    this.engineIncompatibleContainer = engineIncompatibleContainer;
    this.engineSimulatorContainer = engineSimulatorContainer;
    this.warningLimitedSelection = warningLimitedSelection;
    this.continueButton = continueButton;
    this.countryCodeView = countryCodeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false and adds the view by hand: with true, LayoutInflater returns the parent instead
    // of the inflated root, and bind would then search and cast the wrong view. Passing parent
    // still resolves the root's layout attributes against it. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both the hybrid and the
      // electric cards were absent, only engine_hybrid_container would be reported.
      id = R.id.engine_standard_container;
      CarTypeCard engineStandardContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineStandardContainer == null) {
        break missingId;
      }

      id = R.id.engine_hybrid_container;
      CarTypeCard engineHybridContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineHybridContainer == null) {
        break missingId;
      }

      id = R.id.engine_hybrid_only_container;
      CarTypeCard engineHybridOnlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineHybridOnlyContainer == null) {
        break missingId;
      }

      id = R.id.engine_electric_container;
      CarTypeCard engineElectricContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineElectricContainer == null) {
        break missingId;
      }

      id = R.id.engine_incompatible_container;
      CarTypeCard engineIncompatibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineIncompatibleContainer == null) {
        break missingId;
      }

      id = R.id.engine_simulator_container;
      CarTypeCard engineSimulatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineSimulatorContainer == null) {
        break missingId;
      }

      id = R.id.warning_limited_selection;
      TextView warningLimitedSelection = ViewBindings.findChildViewById(rootView, id);
      if (warningLimitedSelection == null) {
        break missingId;
      }

      id = R.id.continue_button;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      ContactSupportView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out of the block.
      return new FragmentCarTypeBinding((ScrollView) rootView, engineStandardContainer, engineHybridContainer, engineHybridOnlyContainer, engineElectricContainer, engineIncompatibleContainer, engineSimulatorContainer, warningLimitedSelection, continueButton, countryCodeView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
