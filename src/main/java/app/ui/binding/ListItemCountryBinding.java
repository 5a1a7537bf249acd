/*
 * Binds a country row's name text and selected icon to typed fields; callers must pass an already
 * inflated view to bind. bind looks the two up by id in that order and needs a LinearLayout root.
 * It throws a NullPointerException naming the first id that is missing.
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

public final class ListItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final ImageView selectedIcon;

  private ListItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryNameText, @NonNull ImageView selectedIcon) {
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
  public static ListItemCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A missing name text breaks out at once, so the icon is never searched for and the message
    // names list_item_country_name.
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
      return new ListItemCountryBinding((LinearLayout) rootView, countryNameText, selectedIcon);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
