/*
 * Wraps a manual card tree that the caller has already inflated, exposing its card, image and name
 * views along with the root. Only bind is offered, with no inflate helpers, so creating the views
 * is left entirely to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.card.MaterialCardView;

public final class ManualCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root: bind fills it by casting rootView, not by an id lookup, so it
     * always exists if bind returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialCardView manualCardView;

    @NonNull
    public final ImageView manualImage;

    @NonNull
    public final TextView manualName;

    private ManualCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull MaterialCardView manualCardView, @NonNull ImageView manualImage,
            @NonNull TextView manualName) {
        this.rootView = rootView;
        this.container = container;
        this.manualCardView = manualCardView;
        this.manualImage = manualImage;
        this.manualName = manualName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once, before any missing id could be reported.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.manual_card_view;
            MaterialCardView manualCardView = ViewBindings.findChildViewById(rootView, id);
            if (manualCardView == null) {
                break missingId;
            }

            id = R.id.manual_image;
            ImageView manualImage = ViewBindings.findChildViewById(rootView, id);
            if (manualImage == null) {
                break missingId;
            }

            id = R.id.manual_name;
            TextView manualName = ViewBindings.findChildViewById(rootView, id);
            if (manualName == null) {
                break missingId;
            }

            // rootView is cast again here, so the private root and container end up as the same
            // LinearLayout.
            return new ManualCardBinding((LinearLayout) rootView, container, manualCardView,
                    manualImage, manualName);
        }
        // Reached only through a break, with id holding manual_card_view, manual_image or
        // manual_name, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
