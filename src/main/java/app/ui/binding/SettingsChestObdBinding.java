/*
 * Binds a settings row's name and state texts to typed fields; callers pass an inflated view whose
 * root is a LinearLayout to bind. bind finds the name text and then the state text by id. It
 * throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class SettingsChestObdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  private SettingsChestObdBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsChestObdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A missing name text breaks out before the state lookup, so the message names
    // settings_chest_obd_name.
    missingId: {
      id = R.id.settings_chest_obd_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.settings_chest_obd_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new SettingsChestObdBinding((LinearLayout) rootView, nameText, stateText);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
