/*
 * Exposes typed fields for a title, a description, an image, a support view and a toolbar overlay
 * image found under a ConstraintLayout root. Only bind is provided, so the tree is inflated
 * elsewhere and passed in. bind checks the five ids in order and throws, naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.ralnetra.sensorsafe.R;

public final class OtherPhoneConnectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView otherPhoneConnectedDescription;

    @NonNull
    public final ImageView otherPhoneConnectedImage;

    @NonNull
    public final ContactSupportView otherPhoneConnectedSupport;

    @NonNull
    public final TextView otherPhoneConnectedTitle;

    /**
     * Unlike the other fields, it has no other_phone_connected prefix; it is filled from
     * R.id.toolbar_overlay.
     */
    @NonNull
    public final ImageView toolbarOverlay;

    /**
     * Private; bind is the only caller and passes five views it has already checked for null.
     */
    private OtherPhoneConnectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView otherPhoneConnectedDescription,
            @NonNull ImageView otherPhoneConnectedImage,
            @NonNull ContactSupportView otherPhoneConnectedSupport,
            @NonNull TextView otherPhoneConnectedTitle, @NonNull ImageView toolbarOverlay) {
        this.rootView = rootView;
        this.otherPhoneConnectedDescription = otherPhoneConnectedDescription;
        this.otherPhoneConnectedImage = otherPhoneConnectedImage;
        this.otherPhoneConnectedSupport = otherPhoneConnectedSupport;
        this.otherPhoneConnectedTitle = otherPhoneConnectedTitle;
        this.toolbarOverlay = toolbarOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherPhoneConnectedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.other_phone_connected_description;
            // Searches only below rootView; a root that is not a ViewGroup yields null here, so
            // the first lookup fails and this id is reported.
            TextView otherPhoneConnectedDescription = ViewBindings.findChildViewById(rootView, id);
            if (otherPhoneConnectedDescription == null) {
                break missingId;
            }

            id = R.id.other_phone_connected_image;
            ImageView otherPhoneConnectedImage = ViewBindings.findChildViewById(rootView, id);
            if (otherPhoneConnectedImage == null) {
                break missingId;
            }

            id = R.id.other_phone_connected_support;
            ContactSupportView otherPhoneConnectedSupport = ViewBindings.findChildViewById(rootView, id);
            if (otherPhoneConnectedSupport == null) {
                break missingId;
            }

            id = R.id.other_phone_connected_title;
            TextView otherPhoneConnectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (otherPhoneConnectedTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_overlay;
            ImageView toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOverlay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException after
            // all five lookups succeed.
            return new OtherPhoneConnectedBinding((ConstraintLayout) rootView,
                    otherPhoneConnectedDescription, otherPhoneConnectedImage,
                    otherPhoneConnectedSupport, otherPhoneConnectedTitle, toolbarOverlay);
        }
        // The id left in id by the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
