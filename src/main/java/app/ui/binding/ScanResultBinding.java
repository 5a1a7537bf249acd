/*
 * Binds ten required children of a ConstraintLayout screen: a toolbar, a support view, a title, a
 * description, an image holder, two image views, a scroll view, a stateful button and a guideline.
 * inflate builds R.layout.activity_scan_result and calls bind. bind looks up each id in order and
 * either constructs the binding or throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

public final class ScanResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrandedToolbar toolbar;

    /**
     * Filled from R.id.contact_support, whereas the product selection layout uses
     * contact_support_view for the same field name.
     */
    @NonNull
    public final ContactSupportView contactSupport;

    @NonNull
    public final TextView description;

    /**
     * The only FrameLayout field; bind finds it by searching the root's children, so it must be a
     * descendant, not the root itself.
     */
    @NonNull
    public final FrameLayout imageHolder;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView seatImage;

    @NonNull
    public final ImageView stateIcon;

    /**
     * Typed as StatefulButton, so a plain Button with this id would make the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final StatefulButton statefulButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline toolbarGuideline;

    private ScanResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrandedToolbar toolbar, @NonNull ContactSupportView contactSupport,
            @NonNull TextView description, @NonNull FrameLayout imageHolder,
            @NonNull ScrollView scrollView, @NonNull ImageView seatImage,
            @NonNull ImageView stateIcon, @NonNull StatefulButton statefulButton,
            @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contactSupport = contactSupport;
        this.description = description;
        this.imageHolder = imageHolder;
        this.scrollView = scrollView;
        this.seatImage = seatImage;
        this.stateIcon = stateIcon;
        this.statefulButton = statefulButton;
        this.title = title;
        this.toolbarGuideline = toolbarGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a parentless root whose placement is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself. If attachToParent is
        // true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ten lookups run in this order. Example: with branded_toolbar present and
            // contact_support absent, id stays at R.id.contact_support and the eight later ids are
            // never searched.
            id = R.id.branded_toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.contact_support;
            ContactSupportView contactSupport = ViewBindings.findChildViewById(rootView, id);
            if (contactSupport == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image_holder;
            FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.seat_image;
            ImageView seatImage = ViewBindings.findChildViewById(rootView, id);
            if (seatImage == null) {
                break missingId;
            }

            id = R.id.state_icon;
            ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            id = R.id.stateful_button;
            StatefulButton statefulButton = ViewBindings.findChildViewById(rootView, id);
            if (statefulButton == null) {
                break missingId;
            }

            // Resolved through an id constant in a library's R class rather than the app's, so the
            // layout's title view must carry that id value.
            id = com.facebook.core.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root and throws ClassCastException for any other
            // root type.
            return new ScanResultBinding((ConstraintLayout) rootView, toolbar, contactSupport,
                    description, imageHolder, scrollView, seatImage, stateIcon, statefulButton,
                    title, toolbarGuideline);
        }
        // Converts the id of the first failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
