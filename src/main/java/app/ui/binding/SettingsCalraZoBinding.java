/*
 * Binds a settings row with five child views to typed fields: an image, name and state texts, an
 * offset view and a vendor icon. There is no inflate method, so callers pass an inflated view
 * whose root is a LinearLayout to bind. bind looks the children up in declaration order and stops
 * at the first one that is missing, throwing a NullPointerException that names its id.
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

public final class SettingsCalraZoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clipImage;

  @NonNull
  public final TextView clipName;

  /**
   * Typed as a plain View, so any view type with settings_chest_clip_offset satisfies the lookup.
   */
  @NonNull
  public final View clipOffset;

  @NonNull
  public final TextView clipState;

  @NonNull
  public final ImageView clipVendorIcon;

  private SettingsCalraZoBinding(@NonNull LinearLayout rootView, @NonNull ImageView clipImage,
      @NonNull TextView clipName, @NonNull View clipOffset, @NonNull TextView clipState,
      @NonNull ImageView clipVendorIcon) {
    this.rootView = rootView;
    this.clipImage = clipImage;
    this.clipName = clipName;
    this.clipOffset = clipOffset;
    this.clipState = clipState;
    this.clipVendorIcon = clipVendorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCalraZoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks to the throw; for example, if settings_chest_clip_state is
    // missing, id holds that id and the vendor icon lookup never runs.
    missingId: {
      id = R.id.settings_chest_clip_image;
      ImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.settings_chest_clip_name;
      TextView clipName = ViewBindings.findChildViewById(rootView, id);
      if (clipName == null) {
        break missingId;
      }

      id = R.id.settings_chest_clip_offset;
      View clipOffset = ViewBindings.findChildViewById(rootView, id);
      if (clipOffset == null) {
        break missingId;
      }

      id = R.id.settings_chest_clip_state;
      TextView clipState = ViewBindings.findChildViewById(rootView, id);
      if (clipState == null) {
        break missingId;
      }

      id = R.id.settings_chest_clip_vendor_icon;
      ImageView clipVendorIcon = ViewBindings.findChildViewById(rootView, id);
      if (clipVendorIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all five children
      // were found.
      return new SettingsCalraZoBinding((LinearLayout) rootView, clipImage, clipName, clipOffset,
          clipState, clipVendorIcon);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
