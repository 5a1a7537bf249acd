/*
 * Gives typed access to the views of layout_onboarding_layout, whose root must be a
 * ConstraintLayout. inflate passes the layout root to bind, which requires nine child views found
 * by id. bind exposes the root twice, through getRoot and through the container field. Lookups run
 * in a fixed order, and the first one that returns null ends binding with a NullPointerException
 * naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

public final class OnboardingLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BrandedToolbar brandedToolbar;

    public final ContactSupportView contactSupport;

    public final LinearLayout contentHolder;

    /**
     * Looked up with an id from a library's resource class rather than the app's own, so the
     * layout's view must use that same id.
     */
    public final ImageView image;

    public final FrameLayout imageHolder;

    public final LottieAnimationView lottieAnimationView;

    /**
     * The same object as the root. bind takes it by casting the root instead of looking it up by
     * id, so it can never be reported missing.
     */
    public final ConstraintLayout container;

    public final ScrollView scrollView;

    public final StatefulButton statefulButton;

    public final Guideline toolbarGuideline;

    private OnboardingLayoutBinding(ConstraintLayout rootView, BrandedToolbar brandedToolbar,
            ContactSupportView contactSupport, LinearLayout contentHolder, ImageView image,
            FrameLayout imageHolder, LottieAnimationView lottieAnimationView,
            ConstraintLayout container, ScrollView scrollView, StatefulButton statefulButton,
            Guideline toolbarGuideline) {
        this.rootView = rootView;
        this.brandedToolbar = brandedToolbar;
        this.contactSupport = contactSupport;
        this.contentHolder = contentHolder;
        this.image = image;
        this.imageHolder = imageHolder;
        this.lottieAnimationView = lottieAnimationView;
        this.container = container;
        this.scrollView = scrollView;
        this.statefulButton = statefulButton;
        this.toolbarGuideline = toolbarGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. Inflating unattached keeps the
     * returned view as the layout root that bind expects.
     */
    public static OnboardingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_onboarding_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks branded_toolbar, contact_support, content_holder, image, image_holder,
     * lottie_animation_view, scroll_view, stateful_button and toolbar_guideline in that order. If
     * both image and scroll_view are missing, the error names image.
     */
    public static OnboardingLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.branded_toolbar;
            BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (brandedToolbar == null) {
                break missingId;
            }

            id = R.id.contact_support;
            ContactSupportView contactSupport = ViewBindings.findChildViewById(rootView, id);
            if (contactSupport == null) {
                break missingId;
            }

            id = R.id.content_holder;
            LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            // This id comes from the Facebook login library's resources
            id = com.facebook.login.R.id.image;
            // A library id is a plain int like the app's own ids, so the lookup and the failure
            // message behave the same as for the other views.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_holder;
            FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // No lookup or null check is needed because this is the root itself. If the root is
            // not a ConstraintLayout, this cast throws ClassCastException before the remaining
            // lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stateful_button;
            StatefulButton statefulButton = ViewBindings.findChildViewById(rootView, id);
            if (statefulButton == null) {
                break missingId;
            }

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as container, so getRoot and
            // container return the same object.
            return new OnboardingLayoutBinding((ConstraintLayout) rootView, brandedToolbar,
                contactSupport, contentHolder, image, imageHolder, lottieAnimationView, container,
                scrollView, statefulButton, toolbarGuideline);
        }
        // Reached only after a failed lookup; id names that view, and getResourceName expands it
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
