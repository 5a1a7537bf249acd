/*
 * Gives a device list row typed access to its picture, name, connection status, logo and separator
 * views. Either inflate() overload builds the row from the layout and passes its root to bind(),
 * which can also be called on a row view that already exists. bind() checks the five children in a
 * fixed order. It either returns a binding over all of them or throws, so every public field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.list_item_device_ss3.
 */
public final class SettingsSs3DeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsSs3DeviceItemImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final ImageView settingsSs3DeviceItemLogoImageView;

  @NonNull
  public final View settingsSs3DeviceSeparator;

  private SettingsSs3DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView settingsSs3DeviceItemImageView, @NonNull TextView nameText, @NonNull TextView connectionStatus, @NonNull ImageView settingsSs3DeviceItemLogoImageView, @NonNull View settingsSs3DeviceSeparator) {
    this.rootView = rootView;
    this.settingsSs3DeviceItemImageView = settingsSs3DeviceItemImageView;
    this.nameText = nameText;
    this.connectionStatus = connectionStatus;
    this.settingsSs3DeviceItemLogoImageView = settingsSs3DeviceItemLogoImageView;
    this.settingsSs3DeviceSeparator = settingsSs3DeviceSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSs3DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSs3DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens below and only
    // when asked.
    View root = inflater.inflate(R.layout.list_item_device_ss3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSs3DeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it holds the id that was not found.
    // For example, a layout without connection_status stops at the third check and throws with
    // that name, and the logo and separator are never searched.
    missingId: {
      id = R.id.settings_ss3_device_item_image_view;
      ImageView settingsSs3DeviceItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsSs3DeviceItemImageView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.settings_ss3_device_item_logo_image_view;
      ImageView settingsSs3DeviceItemLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsSs3DeviceItemLogoImageView == null) {
        break missingId;
      }

      id = R.id.settings_ss3_device_separator;
      View settingsSs3DeviceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (settingsSs3DeviceSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-id message.
      return new SettingsSs3DeviceItemBinding((LinearLayout) rootView, settingsSs3DeviceItemImageView, nameText, connectionStatus, settingsSs3DeviceItemLogoImageView, settingsSs3DeviceSeparator);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
