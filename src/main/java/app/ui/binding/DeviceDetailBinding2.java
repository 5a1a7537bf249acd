/*
 * Holds typed references to the views of the activity_device_detail_ss3 layout, so callers reach
 * them without repeated lookups. Callers either inflate the layout, which passes the new root to
 * bind, or hand an existing root to bind directly. bind looks up each of the thirty-four child
 * views by id in a fixed order and builds the instance only after every lookup succeeds. If a
 * lookup finds nothing, it throws a NullPointerException naming the first missing id, so each view
 * field of a returned instance is non-null. The root is exposed through getRoot and must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.pelrano.sensorsafe.ui.common.support.SupportView;
import com.ralnetra.sensorsafe.R;

/**
 * The constructor is private and every view field is public final and assigned once, so instances
 * come only from bind and never change after it returns.
 */
public final class DeviceDetailBinding2 implements ViewBinding {
    /**
     * The layout's top-level view, kept private and returned by getRoot with its LinearLayout
     * type.
     */
    private final LinearLayout rootView;

    /**
     * Despite its name this is an EditText, so its text is editable; it is looked up under
     * car_description_text_view.
     */
    public final EditText carDescriptionTextView;

    public final FrameLayout childNameWhiteStripe;

    public final FrameLayout customChildImageLayout;

    /**
     * Bound to the view with id custom_child_image_view.
     */
    public final ImageView customChildImage;

    /**
     * An EditText looked up under custom_child_name_text_view, so the shown name can be edited in
     * place.
     */
    public final EditText customChildName;

    public final TextView deviceDetailAppVersion;

    public final ImageView deviceDetailBack;

    public final TextView deviceDetailConnect;

    public final LinearLayout deviceDetailConnectContainer;

    public final TextView deviceDetailConnectionStatus;

    public final TextView deviceDetailCountdown;

    public final TextView deviceDetailDisconnect;

    public final LinearLayout deviceDetailDisconnectContainer;

    public final TextView deviceDetailDisconnectHint;

    public final TextView deviceDetailFaq;

    public final LinearLayout deviceDetailFaqContainer;

    public final TextView deviceDetailForget;

    public final TextView deviceDetailHelpTitle;

    /**
     * An inner ConstraintLayout found by id, separate from the root, which is a LinearLayout.
     */
    public final ConstraintLayout deviceDetailHolder;

    public final FrameLayout deviceDetailImageFrameLayout;

    /**
     * Bound to the view with id device_detail_image_view.
     */
    public final ImageView deviceDetailImage;

    public final FrameLayout deviceDetailLogoFrameLayout;

    /**
     * Bound to the view with id device_detail_logo_image_view.
     */
    public final ImageView deviceDetailLogoImage;

    public final TextView deviceDetailManual;

    public final LinearLayout deviceDetailManualContainer;

    public final TextView deviceDetailName;

    /**
     * A ScrollView found by the id device_detail_root among the root's descendants; it is not what
     * getRoot returns, which is the outer LinearLayout.
     */
    public final ScrollView deviceDetailRoot;

    /**
     * A SubmitFormField custom view looked up under device_detail_save.
     */
    public final SubmitFormField deviceDetailSave;

    /**
     * A SupportView custom view looked up under device_detail_support_view.
     */
    public final SupportView deviceDetailSupportView;

    /**
     * Bound to the view with id device_detail_toolbar_text_view.
     */
    public final TextView deviceDetailToolbarText;

    public final TextView deviceDetailTroubleshooting;

    public final LinearLayout deviceDetailTroubleshootingContainer;

    public final TextView deviceDetailVideo;

    public final LinearLayout deviceDetailVideoContainer;

    /**
     * Only bind calls this, after every argument has passed its null check. The parameter order
     * must match the argument order in bind exactly, because many neighbouring parameters share a
     * type and a swapped pair would still compile while wiring the wrong views.
     */
    private DeviceDetailBinding2(LinearLayout rootView, EditText carDescriptionTextView,
            FrameLayout childNameWhiteStripe, FrameLayout customChildImageLayout,
            ImageView customChildImage, EditText customChildName, TextView deviceDetailAppVersion,
            ImageView deviceDetailBack, TextView deviceDetailConnect,
            LinearLayout deviceDetailConnectContainer, TextView deviceDetailConnectionStatus,
            TextView deviceDetailCountdown, TextView deviceDetailDisconnect,
            LinearLayout deviceDetailDisconnectContainer, TextView deviceDetailDisconnectHint,
            TextView deviceDetailFaq, LinearLayout deviceDetailFaqContainer,
            TextView deviceDetailForget, TextView deviceDetailHelpTitle,
            ConstraintLayout deviceDetailHolder, FrameLayout deviceDetailImageFrameLayout,
            ImageView deviceDetailImage, FrameLayout deviceDetailLogoFrameLayout,
            ImageView deviceDetailLogoImage, TextView deviceDetailManual,
            LinearLayout deviceDetailManualContainer, TextView deviceDetailName,
            ScrollView deviceDetailRoot, SubmitFormField deviceDetailSave,
            SupportView deviceDetailSupportView, TextView deviceDetailToolbarText,
            TextView deviceDetailTroubleshooting,
            LinearLayout deviceDetailTroubleshootingContainer, TextView deviceDetailVideo,
            LinearLayout deviceDetailVideoContainer) {
        // Stored as received; bind has already cast it to LinearLayout.
        this.rootView = rootView;
        this.carDescriptionTextView = carDescriptionTextView;
        this.childNameWhiteStripe = childNameWhiteStripe;
        this.customChildImageLayout = customChildImageLayout;
        this.customChildImage = customChildImage;
        this.customChildName = customChildName;
        this.deviceDetailAppVersion = deviceDetailAppVersion;
        this.deviceDetailBack = deviceDetailBack;
        this.deviceDetailConnect = deviceDetailConnect;
        this.deviceDetailConnectContainer = deviceDetailConnectContainer;
        this.deviceDetailConnectionStatus = deviceDetailConnectionStatus;
        this.deviceDetailCountdown = deviceDetailCountdown;
        this.deviceDetailDisconnect = deviceDetailDisconnect;
        this.deviceDetailDisconnectContainer = deviceDetailDisconnectContainer;
        this.deviceDetailDisconnectHint = deviceDetailDisconnectHint;
        this.deviceDetailFaq = deviceDetailFaq;
        this.deviceDetailFaqContainer = deviceDetailFaqContainer;
        this.deviceDetailForget = deviceDetailForget;
        this.deviceDetailHelpTitle = deviceDetailHelpTitle;
        this.deviceDetailHolder = deviceDetailHolder;
        this.deviceDetailImageFrameLayout = deviceDetailImageFrameLayout;
        this.deviceDetailImage = deviceDetailImage;
        this.deviceDetailLogoFrameLayout = deviceDetailLogoFrameLayout;
        this.deviceDetailLogoImage = deviceDetailLogoImage;
        this.deviceDetailManual = deviceDetailManual;
        this.deviceDetailManualContainer = deviceDetailManualContainer;
        this.deviceDetailName = deviceDetailName;
        this.deviceDetailRoot = deviceDetailRoot;
        this.deviceDetailSave = deviceDetailSave;
        this.deviceDetailSupportView = deviceDetailSupportView;
        this.deviceDetailToolbarText = deviceDetailToolbarText;
        this.deviceDetailTroubleshooting = deviceDetailTroubleshooting;
        this.deviceDetailTroubleshootingContainer = deviceDetailTroubleshootingContainer;
        this.deviceDetailVideo = deviceDetailVideo;
        this.deviceDetailVideoContainer = deviceDetailVideoContainer;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout through a covariant override,
     * so callers can use the root's layout methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the inflated tree is not attached anywhere and gets no layout
     * parameters from a parent, so the caller must add it to a container itself.
     */
    public static DeviceDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    public static DeviceDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching. With true, inflate would return the parent
        // instead of the layout's own root, and bind would then search the wrong tree. Passing
        // parent still lets the root's layout parameters be built for that parent.
        View root = inflater.inflate(R.layout.activity_device_detail_ss3, parent, false);
        // Adding the root by hand gives the same tree as an attached inflate while keeping the
        // reference to the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root, not the parent, so its lookups cover only this layout's
        // views.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, whether it was inflated here or
     * elsewhere. Each step stores the id in id before searching, so when a lookup returns null, id
     * still names the view that is missing.
     */
    public static DeviceDetailBinding2 bind(View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // reported after the block.
        int id;
        // Any break missingId skips the constructor call and jumps past the block. The block
        // otherwise always ends in a return, so the code after it runs only after a failed lookup.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only one id is ever
            // reported. For example, if device_detail_faq and device_detail_video are both absent,
            // the message names device_detail_faq, because it is checked first.
            id = R.id.car_description_text_view;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. Its generic result is cast to the declared type on assignment, so a view of
            // another type that carries this id throws ClassCastException rather than triggering
            // the missing-view path.
            EditText carDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (carDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.child_name_white_stripe;
            FrameLayout childNameWhiteStripe = ViewBindings.findChildViewById(rootView, id);
            if (childNameWhiteStripe == null) {
                break missingId;
            }

            id = R.id.custom_child_image_layout;
            FrameLayout customChildImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (customChildImageLayout == null) {
                break missingId;
            }

            id = R.id.custom_child_image_view;
            ImageView customChildImage = ViewBindings.findChildViewById(rootView, id);
            if (customChildImage == null) {
                break missingId;
            }

            id = R.id.custom_child_name_text_view;
            EditText customChildName = ViewBindings.findChildViewById(rootView, id);
            if (customChildName == null) {
                break missingId;
            }

            id = R.id.device_detail_app_version;
            TextView deviceDetailAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailAppVersion == null) {
                break missingId;
            }

            id = R.id.device_detail_back;
            ImageView deviceDetailBack = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailBack == null) {
                break missingId;
            }

            id = R.id.device_detail_connect;
            TextView deviceDetailConnect = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailConnect == null) {
                break missingId;
            }

            id = R.id.device_detail_connect_container;
            LinearLayout deviceDetailConnectContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailConnectContainer == null) {
                break missingId;
            }

            id = R.id.device_detail_connection_status;
            TextView deviceDetailConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailConnectionStatus == null) {
                break missingId;
            }

            id = R.id.device_detail_countdown;
            TextView deviceDetailCountdown = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailCountdown == null) {
                break missingId;
            }

            id = R.id.device_detail_disconnect;
            TextView deviceDetailDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailDisconnect == null) {
                break missingId;
            }

            id = R.id.device_detail_disconnect_container;
            LinearLayout deviceDetailDisconnectContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailDisconnectContainer == null) {
                break missingId;
            }

            id = R.id.device_detail_disconnect_hint;
            TextView deviceDetailDisconnectHint = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailDisconnectHint == null) {
                break missingId;
            }

            id = R.id.device_detail_faq;
            TextView deviceDetailFaq = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailFaq == null) {
                break missingId;
            }

            id = R.id.device_detail_faq_container;
            LinearLayout deviceDetailFaqContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailFaqContainer == null) {
                break missingId;
            }

            id = R.id.device_detail_forget;
            TextView deviceDetailForget = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailForget == null) {
                break missingId;
            }

            id = R.id.device_detail_help_title;
            TextView deviceDetailHelpTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailHelpTitle == null) {
                break missingId;
            }

            id = R.id.device_detail_holder;
            ConstraintLayout deviceDetailHolder = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailHolder == null) {
                break missingId;
            }

            id = R.id.device_detail_image_frame_layout;
            FrameLayout deviceDetailImageFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailImageFrameLayout == null) {
                break missingId;
            }

            id = R.id.device_detail_image_view;
            ImageView deviceDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailImage == null) {
                break missingId;
            }

            id = R.id.device_detail_logo_frame_layout;
            FrameLayout deviceDetailLogoFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailLogoFrameLayout == null) {
                break missingId;
            }

            id = R.id.device_detail_logo_image_view;
            ImageView deviceDetailLogoImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailLogoImage == null) {
                break missingId;
            }

            id = R.id.device_detail_manual;
            TextView deviceDetailManual = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailManual == null) {
                break missingId;
            }

            id = R.id.device_detail_manual_container;
            LinearLayout deviceDetailManualContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailManualContainer == null) {
                break missingId;
            }

            id = R.id.device_detail_name;
            TextView deviceDetailName = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailName == null) {
                break missingId;
            }

            id = R.id.device_detail_root;
            // The search covers the root's descendants, so this matches the inner ScrollView and
            // not the outer LinearLayout root.
            ScrollView deviceDetailRoot = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailRoot == null) {
                break missingId;
            }

            id = R.id.device_detail_save;
            SubmitFormField deviceDetailSave = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailSave == null) {
                break missingId;
            }

            id = R.id.device_detail_support_view;
            SupportView deviceDetailSupportView = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailSupportView == null) {
                break missingId;
            }

            id = R.id.device_detail_toolbar_text_view;
            TextView deviceDetailToolbarText = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailToolbarText == null) {
                break missingId;
            }

            id = R.id.device_detail_troubleshooting;
            TextView deviceDetailTroubleshooting = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailTroubleshooting == null) {
                break missingId;
            }

            id = R.id.device_detail_troubleshooting_container;
            LinearLayout deviceDetailTroubleshootingContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailTroubleshootingContainer == null) {
                break missingId;
            }

            id = R.id.device_detail_video;
            TextView deviceDetailVideo = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailVideo == null) {
                break missingId;
            }

            id = R.id.device_detail_video_container;
            LinearLayout deviceDetailVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailVideoContainer == null) {
                break missingId;
            }

            // Reached only when all thirty-four lookups succeeded. The cast requires a
            // LinearLayout root; any other root type throws ClassCastException here rather than
            // the missing-view error.
            return new DeviceDetailBinding2((LinearLayout) rootView, carDescriptionTextView,
                childNameWhiteStripe, customChildImageLayout, customChildImage, customChildName,
                deviceDetailAppVersion, deviceDetailBack, deviceDetailConnect,
                deviceDetailConnectContainer, deviceDetailConnectionStatus, deviceDetailCountdown,
                deviceDetailDisconnect, deviceDetailDisconnectContainer, deviceDetailDisconnectHint,
                deviceDetailFaq, deviceDetailFaqContainer, deviceDetailForget, deviceDetailHelpTitle,
                deviceDetailHolder, deviceDetailImageFrameLayout, deviceDetailImage,
                deviceDetailLogoFrameLayout, deviceDetailLogoImage, deviceDetailManual,
                deviceDetailManualContainer, deviceDetailName, deviceDetailRoot, deviceDetailSave,
                deviceDetailSupportView, deviceDetailToolbarText, deviceDetailTroubleshooting,
                deviceDetailTroubleshootingContainer, deviceDetailVideo, deviceDetailVideoContainer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. In the
        // example above, the message would end in id/device_detail_faq.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
