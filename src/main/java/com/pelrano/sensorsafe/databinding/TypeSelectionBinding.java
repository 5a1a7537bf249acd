/*
 * Binds the back button, seat list and list-state view of the type-selection screen to fields,
 * either by inflating that layout or by wrapping an already inflated root. Both inflate overloads
 * go through bind, which checks the three children in a fixed order: back, recycler, then state
 * view. It throws on the first one missing, so a constructed binding always holds all three. The
 * constructor is private, so bind is the only way to build one.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.noitems.RecyclerStateView;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_type_selection: back, the seat list and its loading/retry state.
 */
public final class TypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton typeSelectionBack;

  @NonNull
  public final RecyclerView typeSelectionRecycler;

  @NonNull
  public final RecyclerStateView typeSelectionNoItems;

  private TypeSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton typeSelectionBack, @NonNull RecyclerView typeSelectionRecycler, @NonNull RecyclerStateView typeSelectionNoItems) {
    this.rootView = rootView;
    this.typeSelectionBack = typeSelectionBack;
    this.typeSelectionRecycler = typeSelectionRecycler;
    this.typeSelectionNoItems = typeSelectionNoItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches. The parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_type_selection, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path, with id still
    // holding the failing view's id.
    missingId: {
      id = R.id.type_selection_back;
      ImageButton typeSelectionBack = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectionBack == null) {
        break missingId;
      }

      id = R.id.type_selection_recycler;
      RecyclerView typeSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectionRecycler == null) {
        break missingId;
      }

      id = R.id.type_selection_no_items;
      RecyclerStateView typeSelectionNoItems = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectionNoItems == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new TypeSelectionBinding((LinearLayout) rootView, typeSelectionBack, typeSelectionRecycler, typeSelectionNoItems);
    }
    // For example, if only the state view is absent, id still equals R.id.type_selection_no_items,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
