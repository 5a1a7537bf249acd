/*
 * Binds a country row's name text and selected icon to typed fields, and it has no inflate method,
 * so callers pass an inflated view to bind. bind looks up the same two ids as
 * ListItemCountryBinding. It throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final ImageView selectedIcon;

  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countryNameText,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If list_item_country_name is missing, the break skips the icon lookup and the message names
    // the name text.
    missingId: {
      id = R.id.list_item_country_name;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.list_item_country_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new CountryItemBinding((LinearLayout) rootView, countryNameText, selectedIcon);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
