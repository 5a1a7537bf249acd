/*
 * Binds the child views of a settings device item whose root is a ConstraintLayout. Only bind is
 * offered, so callers pass a view they have already inflated. bind looks up each child in a fixed
 * order and throws, naming the first ID it could not find; otherwise it builds a binding whose
 * fields are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class SettingsSs2DeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline deviceImageGuideline;

  @NonNull
  public final TextView deviceItemConnectionStatus;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by lookup, so both
   * references always point to the root itself.
   */
  @NonNull
  public final ConstraintLayout deviceItemLayout;

  @NonNull
  public final ImageView deviceItemImageView;

  @NonNull
  public final ImageView deviceItemLogoImageView;

  @NonNull
  public final TextView deviceItemName;

  @NonNull
  public final View deviceItemSeparator;

  @NonNull
  public final Guideline deviceLogoGuideline;

  private SettingsSs2DeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline deviceImageGuideline, @NonNull TextView deviceItemConnectionStatus,
      @NonNull ConstraintLayout deviceItemLayout, @NonNull ImageView deviceItemImageView,
      @NonNull ImageView deviceItemLogoImageView, @NonNull TextView deviceItemName,
      @NonNull View deviceItemSeparator, @NonNull Guideline deviceLogoGuideline) {
    this.rootView = rootView;
    this.deviceImageGuideline = deviceImageGuideline;
    this.deviceItemConnectionStatus = deviceItemConnectionStatus;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceItemImageView = deviceItemImageView;
    this.deviceItemLogoImageView = deviceItemLogoImageView;
    this.deviceItemName = deviceItemName;
    this.deviceItemSeparator = deviceItemSeparator;
    this.deviceLogoGuideline = deviceLogoGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSs2DeviceItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID that was not found.
    int id;
    missingId: {
      id = R.id.settings_ss2_device_image_guideline;
      Guideline deviceImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageGuideline == null) {
        break missingId;
      }

      id = R.id.settings_ss2_device_item_connection_status;
      TextView deviceItemConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemConnectionStatus == null) {
        break missingId;
      }

      // No lookup is done here because the item layout is the root itself, and
      // ViewBindings.findChildViewById searches only the root's descendants. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException before the remaining lookups run.
      ConstraintLayout deviceItemLayout = (ConstraintLayout) rootView;

      id = R.id.settings_ss2_device_item_image_view;
      ImageView deviceItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemImageView == null) {
        break missingId;
      }

      id = R.id.settings_ss2_device_item_logo_image_view;
      ImageView deviceItemLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemLogoImageView == null) {
        break missingId;
      }

      id = R.id.settings_ss2_device_item_name;
      TextView deviceItemName = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemName == null) {
        break missingId;
      }

      id = R.id.settings_ss2_device_item_separator;
      // Typed as plain View, so any view type at this ID is accepted.
      View deviceItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemSeparator == null) {
        break missingId;
      }

      id = R.id.settings_ss2_device_logo_guideline;
      Guideline deviceLogoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogoGuideline == null) {
        break missingId;
      }

      return new SettingsSs2DeviceItemBinding((ConstraintLayout) rootView, deviceImageGuideline,
          deviceItemConnectionStatus, deviceItemLayout, deviceItemImageView,
          deviceItemLogoImageView, deviceItemName, deviceItemSeparator, deviceLogoGuideline);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null; if
    // both the name and the separator are absent, the message names settings_ss2_device_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
