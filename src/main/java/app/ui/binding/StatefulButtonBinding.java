/*
 * Binds the inner views of a button component under a FrameLayout root: four Buttons, a Lottie
 * animation view, a ConstraintLayout holder and two guidelines. Only the three-argument inflate
 * exists, building R.layout.view_stateful_button, so callers always supply a parent and an attach
 * flag. bind finds all eight children or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnetra.sensorsafe.R;

public final class StatefulButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button activeButton;

    @NonNull
    public final Button disabledButton;

    @NonNull
    public final LottieAnimationView lottieProgress;

    @NonNull
    public final Button progressDisabledButton;

    @NonNull
    public final Guideline progressEndGuideline;

    /**
     * A ConstraintLayout nested under the FrameLayout root. Each field's class must match the
     * layout file, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout progressHolder;

    @NonNull
    public final Guideline progressStartGuideline;

    @NonNull
    public final Button successButton;

    private StatefulButtonBinding(@NonNull FrameLayout rootView, @NonNull Button activeButton,
            @NonNull Button disabledButton, @NonNull LottieAnimationView lottieProgress,
            @NonNull Button progressDisabledButton, @NonNull Guideline progressEndGuideline,
            @NonNull ConstraintLayout progressHolder, @NonNull Guideline progressStartGuideline,
            @NonNull Button successButton) {
        this.rootView = rootView;
        this.activeButton = activeButton;
        this.disabledButton = disabledButton;
        this.lottieProgress = lottieProgress;
        this.progressDisabledButton = progressDisabledButton;
        this.progressEndGuideline = progressEndGuideline;
        this.progressHolder = progressHolder;
        this.progressStartGuideline = progressStartGuideline;
        this.successButton = successButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parentless overload is offered. When attachToParent is true, the new root is added to
     * parent by addView, so parent must then be non-null.
     */
    @NonNull
    public static StatefulButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind is handed this layout's FrameLayout root rather than
        // parent.
        View root = inflater.inflate(R.layout.view_stateful_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatefulButtonBinding bind(@NonNull View rootView) {
        // Lookups run in this order. Example: if lottie_progress is absent, the search stops there
        // and the error names it, leaving the five later ids untried.
        int id;
        missingId: {
            id = R.id.active_button;
            Button activeButton = ViewBindings.findChildViewById(rootView, id);
            if (activeButton == null) {
                break missingId;
            }

            id = R.id.disabled_button;
            Button disabledButton = ViewBindings.findChildViewById(rootView, id);
            if (disabledButton == null) {
                break missingId;
            }

            id = R.id.lottie_progress;
            // Typed as LottieAnimationView, so the view with lottie_progress must be that class or
            // this assignment throws ClassCastException.
            LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgress == null) {
                break missingId;
            }

            id = R.id.progress_disabled_button;
            Button progressDisabledButton = ViewBindings.findChildViewById(rootView, id);
            if (progressDisabledButton == null) {
                break missingId;
            }

            id = R.id.progress_end_guideline;
            Guideline progressEndGuideline = ViewBindings.findChildViewById(rootView, id);
            if (progressEndGuideline == null) {
                break missingId;
            }

            id = R.id.progress_holder;
            ConstraintLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
            if (progressHolder == null) {
                break missingId;
            }

            id = R.id.progress_start_guideline;
            Guideline progressStartGuideline = ViewBindings.findChildViewById(rootView, id);
            if (progressStartGuideline == null) {
                break missingId;
            }

            id = R.id.success_button;
            Button successButton = ViewBindings.findChildViewById(rootView, id);
            if (successButton == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type throws ClassCastException here.
            return new StatefulButtonBinding((FrameLayout) rootView, activeButton, disabledButton,
                    lottieProgress, progressDisabledButton, progressEndGuideline, progressHolder,
                    progressStartGuideline, successButton);
        }
        // id still holds whichever of the eight lookups failed, and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
