/*
 * Gives typed access to a firmware status layout: its LinearLayout root plus three text views for
 * the up-to-date note, the update action and the version. inflate creates the layout and calls
 * bind. bind casts the root, finds the three children in order, and throws a NullPointerException
 * naming the first id it cannot find. Only the three-argument inflate exists here, so callers must
 * state a parent, or null, explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ObdCarFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind stores the cast root in both.
   */
  @NonNull
  public final LinearLayout firmwareLayout;

  @NonNull
  public final TextView firmwareUpToDate;

  @NonNull
  public final TextView firmwareUpdate;

  @NonNull
  public final TextView firmwareVersion;

  private ObdCarFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firmwareLayout, @NonNull TextView firmwareUpToDate,
      @NonNull TextView firmwareUpdate, @NonNull TextView firmwareVersion) {
    this.rootView = rootView;
    this.firmwareLayout = firmwareLayout;
    this.firmwareUpToDate = firmwareUpToDate;
    this.firmwareUpdate = firmwareUpdate;
    this.firmwareVersion = firmwareVersion;
  }

  @NonNull
  public static ObdCarFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_obd_car_firmware_update, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdCarFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException first.
      LinearLayout firmwareLayout = (LinearLayout) rootView;

      id = R.id.firmware_up_to_date;
      TextView firmwareUpToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpToDate == null) {
        break missingId;
      }

      id = R.id.firmware_update;
      TextView firmwareUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdate == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      TextView firmwareVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      return new ObdCarFirmwareUpdateBinding((LinearLayout) rootView, firmwareLayout,
          firmwareUpToDate, firmwareUpdate, firmwareVersion);
    }
    // Because id still holds the id that failed, the message names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
