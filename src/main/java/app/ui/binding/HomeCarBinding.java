/*
 * Binds a layout whose FrameLayout root holds one required HomeCarLayout child. bind finds it by
 * obd_view and throws if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.pelrano.sensorsafe.ui.common.obd.HomeCarLayout;
import com.ralnetra.sensorsafe.R;

public final class HomeCarBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    public final HomeCarLayout obdView;

    private HomeCarBinding(FrameLayout rootView, HomeCarLayout obdView) {
        this.rootView = rootView;
        this.obdView = obdView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeCarBinding bind(View rootView) {
        int i = R.id.obd_view;
        // Only descendants of the root are searched, so the HomeCarLayout must be a child, not the
        // root itself.
        HomeCarLayout obdView = (HomeCarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.obd_view);
        if (obdView != null) {
            // The root must be a FrameLayout or this cast throws.
            return new HomeCarBinding((FrameLayout) rootView, obdView);
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
