/*
 * Binds the device scan layout, a CoordinatorLayout root holding eighteen required children: text
 * views, a list, a buttons layout and a set of buttons. Only bind is offered, so the caller
 * inflates the layout itself and passes its root in. bind resolves the children one by one in a
 * fixed order, each lookup nested inside the success of the one before. It builds the binding only
 * when all eighteen are found; otherwise it throws a NullPointerException naming the first id that
 * was missing. The fields are final, so a binding always refers to the views it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnetra.sensorsafe.R;

public final class DeviceScanBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot() and the views through the public
     * child fields.
     */
    private final CoordinatorLayout rootView;

    /**
     * Each public field is the view found under the matching id in bind; none can be null, because
     * bind throws before construction if any lookup fails.
     */
    public final LinearLayout buttonsLayout;
    public final TextView canScanConnect;
    public final Button componentsButton;
    public final RecyclerView devicesRecycler;
    public final TextView dummyNewSensitivityScreen;
    public final TextView errorText;
    public final Button logsButton;
    public final Button scanButton;
    public final TextView scanStatus;
    public final TextView shareJournal;
    public final Button signUpFamily;
    /**
     * The seven state buttons come from the state_* ids and are looked up last, in the order
     * declared here.
     */
    public final Button stateBackgroundLocation;
    public final Button stateBattery;
    public final Button stateBluetooth;
    public final Button stateLocation;
    public final Button stateNearbyDevices;
    public final Button stateNotification;
    public final Button stateScheduleExactAlarm;

    /**
     * The constructor is private, so bind is the only way to build an instance; it only stores its
     * arguments.
     */
    private DeviceScanBinding(CoordinatorLayout rootView, LinearLayout buttonsLayout, TextView canScanConnect,
            Button componentsButton, RecyclerView devicesRecycler, TextView dummyNewSensitivityScreen,
            TextView errorText, Button logsButton, Button scanButton, TextView scanStatus, TextView shareJournal,
            Button signUpFamily, Button stateBackgroundLocation, Button stateBattery, Button stateBluetooth,
            Button stateLocation, Button stateNearbyDevices, Button stateNotification,
            Button stateScheduleExactAlarm) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.canScanConnect = canScanConnect;
        this.componentsButton = componentsButton;
        this.devicesRecycler = devicesRecycler;
        this.dummyNewSensitivityScreen = dummyNewSensitivityScreen;
        this.errorText = errorText;
        this.logsButton = logsButton;
        this.scanButton = scanButton;
        this.scanStatus = scanStatus;
        this.shareJournal = shareJournal;
        this.signUpFamily = signUpFamily;
        this.stateBackgroundLocation = stateBackgroundLocation;
        this.stateBattery = stateBattery;
        this.stateBluetooth = stateBluetooth;
        this.stateLocation = stateLocation;
        this.stateNearbyDevices = stateNearbyDevices;
        this.stateNotification = stateNotification;
        this.stateScheduleExactAlarm = stateScheduleExactAlarm;
    }

    /**
     * Returns the CoordinatorLayout type rather than plain View, so callers get the concrete root
     * without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DeviceScanBinding bind(View rootView) {
        // i is updated before each lookup, so when a lookup fails it names that lookup's id; for
        // example, a missing scan_status leaves i at R.id.scan_status.
        int i = R.id.buttons_layout;
        // findChildViewById looks only below the root, so the root view itself cannot satisfy any
        // of these ids.
        LinearLayout buttonsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttons_layout);
        if (buttonsLayout != null) {
            i = R.id.can_scan_connect;
            TextView canScanConnect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.can_scan_connect);
            if (canScanConnect != null) {
                i = R.id.components_button;
                Button componentsButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.components_button);
                if (componentsButton != null) {
                    i = R.id.devices_recycler;
                    // Each cast assumes the view under the id has the declared type; a view of
                    // another type under the id throws ClassCastException instead of the
                    // missing-view error.
                    RecyclerView devicesRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.devices_recycler);
                    if (devicesRecycler != null) {
                        i = R.id.dummy_new_sensitivity_screen;
                        TextView dummyNewSensitivityScreen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dummy_new_sensitivity_screen);
                        if (dummyNewSensitivityScreen != null) {
                            i = R.id.error_text;
                            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.error_text);
                            if (errorText != null) {
                                i = R.id.logs_button;
                                Button logsButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.logs_button);
                                if (logsButton != null) {
                                    i = R.id.scan_button;
                                    Button scanButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scan_button);
                                    if (scanButton != null) {
                                        i = R.id.scan_status;
                                        TextView scanStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scan_status);
                                        if (scanStatus != null) {
                                            i = R.id.share_journal;
                                            TextView shareJournal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.share_journal);
                                            if (shareJournal != null) {
                                                i = R.id.sign_up_family;
                                                Button signUpFamily = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_up_family);
                                                if (signUpFamily != null) {
                                                    i = R.id.state_background_location;
                                                    // Lookups stop at the first null, so if several
                                                    // views are absent only the earliest one in this
                                                    // order is reported.
                                                    Button stateBackgroundLocation = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_background_location);
                                                    if (stateBackgroundLocation != null) {
                                                        i = R.id.state_battery;
                                                        Button stateBattery = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_battery);
                                                        if (stateBattery != null) {
                                                            i = R.id.state_bluetooth;
                                                            Button stateBluetooth = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_bluetooth);
                                                            if (stateBluetooth != null) {
                                                                i = R.id.state_location;
                                                                Button stateLocation = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_location);
                                                                if (stateLocation != null) {
                                                                    i = R.id.state_nearby_devices;
                                                                    Button stateNearbyDevices = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_nearby_devices);
                                                                    if (stateNearbyDevices != null) {
                                                                        i = R.id.state_notification;
                                                                        Button stateNotification = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_notification);
                                                                        if (stateNotification != null) {
                                                                            i = R.id.state_schedule_exact_alarm;
                                                                            Button stateScheduleExactAlarm = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.state_schedule_exact_alarm);
                                                                            if (stateScheduleExactAlarm != null) {
                                                                                // Many adjacent parameters share the type Button or
                                                                                // TextView, so a mismatch in this argument order
                                                                                // would still compile; it must match the
                                                                                // constructor's parameter order exactly.
                                                                                return new DeviceScanBinding((CoordinatorLayout) rootView, buttonsLayout, canScanConnect, componentsButton, devicesRecycler, dummyNewSensitivityScreen, errorText, logsButton, scanButton, scanStatus, shareJournal, signUpFamily, stateBackgroundLocation, stateBattery, stateBluetooth, stateLocation, stateNearbyDevices, stateNotification, stateScheduleExactAlarm);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message carries the full resource name, for example "package:id/error_text", rather
        // than the raw int id.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
