/*
 * Binds the dongle row: name and connection-status texts plus a separator view, all required,
 * under a LinearLayout root. bind looks them up in that order and throws at the first gap, so a
 * binding it returns always holds all three references non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.list_item_device_dongle.
 */
public final class DongleDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView connectionStatus;

  /**
   * Typed as plain View, so any view with this id satisfies the binding, and callers get only View
   * methods on it, such as setVisibility.
   */
  @NonNull
  public final View settingsDongleDeviceItemSeparator;

  private DongleDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView connectionStatus, @NonNull View settingsDongleDeviceItemSeparator) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.connectionStatus = connectionStatus;
    this.settingsDongleDeviceItemSeparator = settingsDongleDeviceItemSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DongleDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DongleDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_device_dongle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DongleDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.settings_dongle_device_item_separator;
      View settingsDongleDeviceItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (settingsDongleDeviceItemSeparator == null) {
        break missingId;
      }

      return new DongleDeviceItemBinding((LinearLayout) rootView, nameText, connectionStatus, settingsDongleDeviceItemSeparator);
    }
    // Only the first missing id is reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
