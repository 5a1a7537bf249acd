/*
 * Binds the activity_setup_spoken_notifications layout, whose root is an OnboardingLayout, to six
 * typed fields. The inflate overloads create the view and forward it to bind, or bind can be
 * called on an existing view. Unlike every other field, container is not looked up: bind casts
 * rootView itself, so container and the private root field refer to the same object. A failed
 * lookup throws an error naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingLayout;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.materialswitch.MaterialSwitch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SpokenNotificationsBinding implements ViewBinding {

    public final TextView description;

    /**
     * The same object as root, exposed publicly under this name.
     */
    public final OnboardingLayout container;

    public final TextView spokenNotificationOff;

    public final TextView spokenNotificationOn;

    public final MaterialSwitch spokenNotificationSwitch;

    public final TextView title;

    private final OnboardingLayout root;

    private SpokenNotificationsBinding(OnboardingLayout root, TextView description,
            OnboardingLayout container, TextView spokenNotificationOff, TextView spokenNotificationOn,
            MaterialSwitch spokenNotificationSwitch, TextView title) {
        this.root = root;
        this.description = description;
        this.container = container;
        this.spokenNotificationOff = spokenNotificationOff;
        this.spokenNotificationOn = spokenNotificationOn;
        this.spokenNotificationSwitch = spokenNotificationSwitch;
        this.title = title;
    }

    /**
     * Returns the OnboardingLayout root, which is also the value of container.
     */
    public OnboardingLayout getRoot() {
        return this.root;
    }

    public static SpokenNotificationsBinding inflate(LayoutInflater inflater) {
        return SpokenNotificationsBinding.inflate(inflater, null, false);
    }

    public static SpokenNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout's root, which bind casts; a non-null parent
        // still supplies layout params.
        View view = inflater.inflate(R.layout.activity_setup_spoken_notifications, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return SpokenNotificationsBinding.bind(view);
    }

    /**
     * rootView must be an OnboardingLayout, and the first cast happens right after the description
     * lookup. A wrong root type therefore fails with ClassCastException before the remaining ids
     * are checked.
     */
    public static SpokenNotificationsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById searches only below the root and
            // would never return the root itself.
            OnboardingLayout container = (OnboardingLayout) rootView;

            id = R.id.spoken_notification_off;
            TextView spokenNotificationOff = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (spokenNotificationOff == null) {
                break missingId;
            }

            id = R.id.spoken_notification_on;
            TextView spokenNotificationOn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (spokenNotificationOn == null) {
                break missingId;
            }

            id = R.id.spoken_notification_switch;
            MaterialSwitch spokenNotificationSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (spokenNotificationSwitch == null) {
                break missingId;
            }

            // This id comes from a library's R class rather than the app's own; matching is by
            // numeric id, so the layout's title view must carry that exact id value.
            id = com.facebook.core.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SpokenNotificationsBinding((OnboardingLayout) rootView, description, container,
                    spokenNotificationOff, spokenNotificationOn, spokenNotificationSwitch, title);
        }

        // Names only the first missing view. If description is absent, no later lookup or cast
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
