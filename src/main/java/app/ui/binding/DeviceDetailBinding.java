/*
 * Turns the device detail screen's layout into one holder of typed references, so callers can
 * reach its views without looking up ids again. Either inflate overload inflates the layout and
 * passes the new root to bind. bind finds each child in a fixed order and hands the car info
 * subtree to DeviceDetailCarInfoBinding.bind. It builds the holder only when every lookup
 * succeeds. The first missing view ends bind with a NullPointerException naming that id. Every
 * field is final and set once in the private constructor, so a holder always points into the
 * single tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.sensorsafe.ui.common.form.SelectInputField;
import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.pelrano.sensorsafe.ui.devicedetail.FirmwareView;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DeviceDetailBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot. bind casts it to LinearLayout, so the layout must
   * have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceDetailBack;

  /**
   * A nested holder rather than a view. Its own fields, such as deviceDetailCarInfo.vinView, give
   * typed access to the car info children.
   */
  @NonNull
  public final DeviceDetailCarInfoBinding deviceDetailCarInfo;

  @NonNull
  public final SubmitFormField deviceDetailCarSave;

  @NonNull
  public final SelectInputField deviceDetailChangeCarType;

  @NonNull
  public final TextView deviceDetailChangeCarTypeWarning;

  @NonNull
  public final TextView deviceDetailConnect;

  @NonNull
  public final TextView deviceDetailCountdown;

  @NonNull
  public final EditText deviceDetailDescription;

  @NonNull
  public final TextView deviceDetailDisconnect;

  @NonNull
  public final TextView deviceDetailDisconnectHint;

  @NonNull
  public final FirmwareView deviceDetailFirmwareUpdate;

  @NonNull
  public final LinearLayout deviceDetailReconnectDetail;

  @NonNull
  public final TextView deviceDetailRemove;

  /**
   * Located by the id device_detail_root, not by an id matching this field name. It is a
   * descendant of the root, so it is a different object from what getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  private DeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceDetailBack,
      @NonNull DeviceDetailCarInfoBinding deviceDetailCarInfo,
      @NonNull SubmitFormField deviceDetailCarSave,
      @NonNull SelectInputField deviceDetailChangeCarType,
      @NonNull TextView deviceDetailChangeCarTypeWarning, @NonNull TextView deviceDetailConnect,
      @NonNull TextView deviceDetailCountdown, @NonNull EditText deviceDetailDescription,
      @NonNull TextView deviceDetailDisconnect, @NonNull TextView deviceDetailDisconnectHint,
      @NonNull FirmwareView deviceDetailFirmwareUpdate,
      @NonNull LinearLayout deviceDetailReconnectDetail, @NonNull TextView deviceDetailRemove,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.deviceDetailBack = deviceDetailBack;
    this.deviceDetailCarInfo = deviceDetailCarInfo;
    this.deviceDetailCarSave = deviceDetailCarSave;
    this.deviceDetailChangeCarType = deviceDetailChangeCarType;
    this.deviceDetailChangeCarTypeWarning = deviceDetailChangeCarTypeWarning;
    this.deviceDetailConnect = deviceDetailConnect;
    this.deviceDetailCountdown = deviceDetailCountdown;
    this.deviceDetailDescription = deviceDetailDescription;
    this.deviceDetailDisconnect = deviceDetailDisconnect;
    this.deviceDetailDisconnectHint = deviceDetailDisconnectHint;
    this.deviceDetailFirmwareUpdate = deviceDetailFirmwareUpdate;
    this.deviceDetailReconnectDetail = deviceDetailReconnectDetail;
    this.deviceDetailRemove = deviceDetailRemove;
    this.scrollView = scrollView;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than View through a covariant
   * return.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container against which to build the root's
   * layout params.
   */
  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. The parent still lets the inflater build the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each break leaves this block with id still holding the id that failed. Reaching the return
    // means all fourteen lookups matched.
    missingId: {
      id = R.id.device_detail_back;
      // findChildViewById searches only beneath the root, never the root itself. The cast throws
      // ClassCastException if the view found at that id is not an ImageView. Every lookup below
      // follows the same two rules.
      ImageView deviceDetailBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailBack == null) {
        break missingId;
      }

      id = R.id.device_detail_car_info_us;
      // Kept as a plain View because it is handed whole to DeviceDetailCarInfoBinding.bind, which
      // casts it and checks its own children.
      View deviceDetailCarInfoUs = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailCarInfoUs == null) {
        break missingId;
      }
      // If a child inside the car info view is missing, the nested bind throws with that inner id,
      // and the remaining lookups here never run.
      DeviceDetailCarInfoBinding deviceDetailCarInfo = DeviceDetailCarInfoBinding.bind(deviceDetailCarInfoUs);

      id = R.id.device_detail_car_save;
      SubmitFormField deviceDetailCarSave = (SubmitFormField) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailCarSave == null) {
        break missingId;
      }

      id = R.id.device_detail_change_car_type;
      SelectInputField deviceDetailChangeCarType = (SelectInputField) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailChangeCarType == null) {
        break missingId;
      }

      id = R.id.device_detail_change_car_type_warning;
      TextView deviceDetailChangeCarTypeWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailChangeCarTypeWarning == null) {
        break missingId;
      }

      id = R.id.device_detail_connect;
      TextView deviceDetailConnect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailConnect == null) {
        break missingId;
      }

      id = R.id.device_detail_countdown;
      TextView deviceDetailCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailCountdown == null) {
        break missingId;
      }

      // The resource id ends in _text while the field name drops it, so a search by field name
      // will not find this id.
      id = R.id.device_detail_description_text;
      EditText deviceDetailDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDescription == null) {
        break missingId;
      }

      id = R.id.device_detail_disconnect;
      TextView deviceDetailDisconnect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDisconnect == null) {
        break missingId;
      }

      id = R.id.device_detail_disconnect_hint;
      TextView deviceDetailDisconnectHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDisconnectHint == null) {
        break missingId;
      }

      id = R.id.device_detail_firmware_update;
      FirmwareView deviceDetailFirmwareUpdate = (FirmwareView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.device_detail_reconnect_detail;
      LinearLayout deviceDetailReconnectDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailReconnectDetail == null) {
        break missingId;
      }

      id = R.id.device_detail_remove;
      TextView deviceDetailRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailRemove == null) {
        break missingId;
      }

      // Worked case: if every view exists except this one, id equals R.id.device_detail_root at
      // the break, and the message names that resource.
      id = R.id.device_detail_root;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is a ViewGroup but not a
      // LinearLayout therefore fails with ClassCastException only once every child has been found.
      return new DeviceDetailBinding((LinearLayout) rootView, deviceDetailBack,
          deviceDetailCarInfo, deviceDetailCarSave, deviceDetailChangeCarType,
          deviceDetailChangeCarTypeWarning, deviceDetailConnect, deviceDetailCountdown,
          deviceDetailDescription, deviceDetailDisconnect, deviceDetailDisconnectHint,
          deviceDetailFirmwareUpdate, deviceDetailReconnectDetail, deviceDetailRemove, scrollView);
    }
    // getResourceName turns the integer left in id into a full resource name of the form
    // package:id/entry, so the message names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
