/*
 * Binds a brand row, whose root must be a LinearLayout, to typed fields; callers pass an inflated
 * view to bind. bind finds the character text, uses the root as nameLayout, and then finds the
 * name text. It throws a NullPointerException naming the first text view that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class ListItemBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterText;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  private ListItemBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView characterText,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.characterText = characterText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If list_item_brand_character is missing, the break happens before the root cast and the name
    // lookup.
    missingId: {
      id = R.id.list_item_brand_character;
      TextView characterText = ViewBindings.findChildViewById(rootView, id);
      if (characterText == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only descendants; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout nameLayout = (LinearLayout) rootView;

      id = R.id.list_item_brand_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ListItemBrandBinding((LinearLayout) rootView, characterText, nameLayout, nameText);
    }
    // id holds whichever of the two text lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
