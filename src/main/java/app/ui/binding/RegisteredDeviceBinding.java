/*
 * Binds an already inflated view, with a LinearLayout root, to five typed fields: a nested
 * LinearLayout, two buttons and two text views. There is no inflate method, so the caller inflates
 * the layout itself and passes the view to bind, which is the only way to get an instance. bind
 * resolves the ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetra.sensorsafe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RegisteredDeviceBinding implements ViewBinding {

    public final LinearLayout allSwitchLayout;

    public final Button registeredDeviceConnecting;

    public final TextView registeredDeviceName;

    public final Button registeredRemove;

    public final TextView switchDataText;

    private final LinearLayout root;

    /**
     * Private and reached only from bind, so all five view arguments are non-null.
     */
    private RegisteredDeviceBinding(LinearLayout root, LinearLayout allSwitchLayout,
            Button registeredDeviceConnecting, TextView registeredDeviceName, Button registeredRemove,
            TextView switchDataText) {
        this.root = root;
        this.allSwitchLayout = allSwitchLayout;
        this.registeredDeviceConnecting = registeredDeviceConnecting;
        this.registeredDeviceName = registeredDeviceName;
        this.registeredRemove = registeredRemove;
        this.switchDataText = switchDataText;
    }

    /**
     * rootView must be a LinearLayout containing all five ids; a different root type fails at the
     * final cast even after every view is found.
     */
    public static RegisteredDeviceBinding bind(View rootView) {
        int id;
        // A failed lookup breaks to the throw after this block, with id still set to the view that
        // was not found.
        missingId: {
            id = R.id.all_switch_layout;
            LinearLayout allSwitchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (allSwitchLayout == null) {
                break missingId;
            }

            id = R.id.registered_device_connecting;
            Button registeredDeviceConnecting = (Button) ViewBindings.findChildViewById(rootView, id);
            if (registeredDeviceConnecting == null) {
                break missingId;
            }

            id = R.id.registered_device_name;
            TextView registeredDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (registeredDeviceName == null) {
                break missingId;
            }

            id = R.id.registered_remove;
            Button registeredRemove = (Button) ViewBindings.findChildViewById(rootView, id);
            if (registeredRemove == null) {
                break missingId;
            }

            id = R.id.switch_data_text;
            TextView switchDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (switchDataText == null) {
                break missingId;
            }

            return new RegisteredDeviceBinding((LinearLayout) rootView, allSwitchLayout, registeredDeviceConnecting,
                    registeredDeviceName, registeredRemove, switchDataText);
        }

        // Only the first missing id is named. If both buttons are absent, the message cites
        // registered_device_connecting, which is looked up before registered_remove.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root as LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
