/*
 * Gives typed access to the views of the activity_disclaimer layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind looks up five child
 * views by id and builds the binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

public final class DisclaimerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView brandLogo;

    public final BrandedToolbar brandedToolbar;

    public final TextView disclaimerText;

    public final StatefulButton navigationButton;

    public final Guideline toolbarGuideline;

    /**
     * Private, so bind is the only way in; the argument order in bind must match this parameter
     * list.
     */
    private DisclaimerBinding(ConstraintLayout rootView, ImageView brandLogo,
            BrandedToolbar brandedToolbar, TextView disclaimerText,
            StatefulButton navigationButton, Guideline toolbarGuideline) {
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.brandedToolbar = brandedToolbar;
        this.disclaimerText = disclaimerText;
        this.navigationButton = navigationButton;
        this.toolbarGuideline = toolbarGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DisclaimerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static DisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, not the parent;
        // attaching happens by hand just below when it is requested.
        View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks brand_logo, branded_toolbar, disclaimer_text, navigation_button and toolbar_guideline
     * in that order, and the first null ends the search. For example, with both disclaimer_text
     * and toolbar_guideline absent, the error names disclaimer_text.
     */
    public static DisclaimerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.brand_logo;
            ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
            if (brandLogo == null) {
                break missingId;
            }

            id = R.id.branded_toolbar;
            BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (brandedToolbar == null) {
                break missingId;
            }

            id = R.id.disclaimer_text;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.navigation_button;
            StatefulButton navigationButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationButton == null) {
                break missingId;
            }

            // A Guideline is an ordinary child view of the ConstraintLayout, so it is found by id
            // and required just like the visible views.
            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            // Runs only when all five views were found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new DisclaimerBinding((ConstraintLayout) rootView, brandLogo, brandedToolbar,
                disclaimerText, navigationButton, toolbarGuideline);
        }
        // id still holds the id of the view whose lookup returned null, and it is converted to its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
