/*
 * Holds the title and text-input views of one inflated layout, so callers reach them as fields
 * instead of looking them up by id. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if one is absent, so a binding only exists when every field is
 * non-null. The root view is cast to LinearLayout, so the layout's top element must be one.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.view_titled_text_input (text input with a title).
 */
public final class TitledTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewTitledTextInputTitle;

  @NonNull
  public final EditText viewTitledTextInputText;

  private TitledTextInputBinding(@NonNull LinearLayout rootView, @NonNull TextView viewTitledTextInputTitle, @NonNull EditText viewTitledTextInputText) {
    this.rootView = rootView;
    this.viewTitledTextInputTitle = viewTitledTextInputTitle;
    this.viewTitledTextInputText = viewTitledTextInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is still passed so the inflater can build layout
    // params that fit it.
    View root = inflater.inflate(R.layout.view_titled_text_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves the id of the first
    // missing view in id.
    missingId: {
      id = R.id.view_titled_text_input_title;
      TextView viewTitledTextInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitledTextInputTitle == null) {
        break missingId;
      }

      id = R.id.view_titled_text_input_text;
      EditText viewTitledTextInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewTitledTextInputText == null) {
        break missingId;
      }

      return new TitledTextInputBinding((LinearLayout) rootView, viewTitledTextInputTitle, viewTitledTextInputText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
