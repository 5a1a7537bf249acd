/*
 * Binds an already inflated view with a LinearLayout root to four typed fields: two buttons and
 * two text views. No inflate method is provided, so the caller supplies the view to bind. bind
 * looks up each id in order and throws at the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetra.sensorsafe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ScannedDeviceBinding implements ViewBinding {

    public final Button scannedConnectButton;

    public final TextView scannedDeviceName;

    public final TextView scannedInfo;

    public final Button scannedRemoveButton;

    private final LinearLayout root;

    private ScannedDeviceBinding(LinearLayout root, Button scannedConnectButton,
            TextView scannedDeviceName, TextView scannedInfo, Button scannedRemoveButton) {
        this.root = root;
        this.scannedConnectButton = scannedConnectButton;
        this.scannedDeviceName = scannedDeviceName;
        this.scannedInfo = scannedInfo;
        this.scannedRemoveButton = scannedRemoveButton;
    }

    /**
     * rootView must be a LinearLayout holding all four ids; its type is checked only by the cast
     * in the return.
     */
    public static ScannedDeviceBinding bind(View rootView) {
        int id;
        // Each null result breaks here to the shared throw, and id still holds the id that failed.
        missingId: {
            id = R.id.scanned_connect_button;
            Button scannedConnectButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (scannedConnectButton == null) {
                break missingId;
            }

            id = R.id.scanned_device_name;
            TextView scannedDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scannedDeviceName == null) {
                break missingId;
            }

            id = R.id.scanned_info;
            TextView scannedInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scannedInfo == null) {
                break missingId;
            }

            id = R.id.scanned_remove;
            Button scannedRemoveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (scannedRemoveButton == null) {
                break missingId;
            }

            // Arguments are positional; scannedDeviceName and scannedInfo are both TextView, so
            // swapping them would compile but mix up the two texts.
            return new ScannedDeviceBinding((LinearLayout) rootView, scannedConnectButton, scannedDeviceName,
                    scannedInfo, scannedRemoveButton);
        }

        // Names only the first missing view. For example, if scanned_info and scanned_remove are
        // both absent, the message cites scanned_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
