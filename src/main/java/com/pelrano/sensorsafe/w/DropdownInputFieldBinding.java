/*
 * Holds typed references to a label and a Spinner inside a LinearLayout root. inflate creates the
 * layout and hands its root to bind. bind finds both children by id and returns the binding only
 * when both exist; otherwise it throws with the resource name of the first missing one.
 */
package com.pelrano.sensorsafe.w;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.view_dropdown_input_field (labelled dropdown field).
 */
public final class DropdownInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropdownInputFieldLabel;

  @NonNull
  public final Spinner dropdownSpinner;

  private DropdownInputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView dropdownInputFieldLabel, @NonNull Spinner dropdownSpinner) {
    this.rootView = rootView;
    this.dropdownInputFieldLabel = dropdownInputFieldLabel;
    this.dropdownSpinner = dropdownSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownInputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_dropdown_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // Checked in layout order, label first; a break jumps past the return to the exception.
    missingId: {
      id = R.id.dropdown_input_field_label;
      TextView dropdownInputFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInputFieldLabel == null) {
        break missingId;
      }

      id = R.id.dropdown_spinner;
      Spinner dropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinner == null) {
        break missingId;
      }

      return new DropdownInputFieldBinding((LinearLayout) rootView, dropdownInputFieldLabel, dropdownSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
