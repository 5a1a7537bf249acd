/*
 * Binds a single-choice list row whose root LinearLayout is also the layout field, with a
 * RadioButton and a value TextView as required children. inflate hands the inflated root to bind.
 * bind checks the radio button, then the value text, and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.list_item_custom_selection, one row of a single-choice list; the whole row is clickable.
 */
public final class CustomSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView valueText;

  private CustomSelectionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull RadioButton radioButton, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.radioButton = radioButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_custom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes the layout field by a cast, not a lookup, because child lookup
      // searches only below the root; layout and getRoot() are the same view.
      LinearLayout layout = (LinearLayout) rootView;

      // If the radio button is missing, the value text is never looked up, so the message names
      // only the radio button's id even when both views are absent.
      id = R.id.custom_selection_radio;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.custom_selection_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CustomSelectionItemBinding((LinearLayout) rootView, layout, radioButton, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
