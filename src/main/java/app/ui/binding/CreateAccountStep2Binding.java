/*
 * Holds typed references to the views of the activity_create_account_step2 layout, so screen code
 * can reach them without repeated id lookups. A caller either uses an inflate overload, which
 * inflates the layout and hands the new view to bind, or passes an already inflated view straight
 * to bind. bind looks up fourteen views by id in a fixed order. It throws at the first one it
 * cannot find, naming its resource, and otherwise casts the root to ConstraintLayout and passes
 * every reference to the private constructor. All fields are final, so a binding never changes
 * after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CreateAccountStep2Binding implements ViewBinding {

    public final BrandedToolbar brandedToolbar;

    public final CheckBox allowTracking;

    public final TextView createAccountStep2AllowTrackingText;

    public final StatefulButton continueButton;

    public final MaterialAutoCompleteTextView countryField;

    public final TextInputLayout countryLayout;

    public final TextInputEditText firstNameField;

    public final TextInputLayout firstNameLayout;

    public final TextInputEditText lastNameField;

    public final TextInputLayout lastNameLayout;

    public final CheckBox termsCheck;

    public final TextView createAccountStep2TermsCheckText;

    public final TextView title;

    public final Guideline toolbarGuideline;

    /**
     * The inflated top-level view itself: the same object bind received, cast to ConstraintLayout
     * and exposed only through getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which has already checked every view for null;
     * the constructor stores the references without checking them again.
     */
    private CreateAccountStep2Binding(ConstraintLayout root, BrandedToolbar brandedToolbar, CheckBox allowTracking,
            TextView allowTrackingText, StatefulButton continueButton, MaterialAutoCompleteTextView countryField,
            TextInputLayout countryLayout, TextInputEditText firstNameField, TextInputLayout firstNameLayout,
            TextInputEditText lastNameField, TextInputLayout lastNameLayout, CheckBox termsCheck,
            TextView termsCheckText, TextView title, Guideline toolbarGuideline) {
        this.root = root;
        this.brandedToolbar = brandedToolbar;
        this.allowTracking = allowTracking;
        // Arguments are wired by position, and allowTrackingText and termsCheckText are both
        // TextView, so swapping them at the call site would still compile but would attach each
        // text to the wrong field.
        this.createAccountStep2AllowTrackingText = allowTrackingText;
        this.continueButton = continueButton;
        this.countryField = countryField;
        this.countryLayout = countryLayout;
        this.firstNameField = firstNameField;
        this.firstNameLayout = firstNameLayout;
        this.lastNameField = lastNameField;
        this.lastNameLayout = lastNameLayout;
        this.termsCheck = termsCheck;
        this.createAccountStep2TermsCheckText = termsCheckText;
        this.title = title;
        this.toolbarGuideline = toolbarGuideline;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent, the root gets no layout params from a container and is never attached.
     */
    public static CreateAccountStep2Binding inflate(LayoutInflater inflater) {
        return CreateAccountStep2Binding.inflate(inflater, null, false);
    }

    public static CreateAccountStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params, while attaching is left
        // to the explicit addView below. The returned view is therefore always the layout's own
        // root and never the parent, which bind depends on.
        View view = inflater.inflate(R.layout.activity_create_account_step2, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(view);
        }
        return CreateAccountStep2Binding.bind(view);
    }

    /**
     * rootView must be a ConstraintLayout that contains all fourteen ids; a root of another type
     * fails at the final cast with ClassCastException, and only after every lookup has succeeded.
     */
    public static CreateAccountStep2Binding bind(View rootView) {
        // Declared outside the labelled block and overwritten just before each lookup, so after a
        // break it still holds the id of the view that was missing.
        int id;
        // Each failed lookup breaks out to the single throw below, so the error code is not
        // repeated fourteen times; reaching the end of the block means every view was found.
        missingId: {
            id = R.id.branded_toolbar;
            BrandedToolbar brandedToolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
            if (brandedToolbar == null) {
                break missingId;
            }

            id = R.id.create_account_step2_allow_tracking;
            CheckBox allowTracking = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (allowTracking == null) {
                break missingId;
            }

            id = R.id.create_account_step2_allow_tracking_text;
            TextView allowTrackingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (allowTrackingText == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_continue;
            StatefulButton continueButton = (StatefulButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_country;
            MaterialAutoCompleteTextView countryField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (countryField == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_country_layout;
            TextInputLayout countryLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_first_name;
            TextInputEditText firstNameField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstNameField == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_first_name_layout;
            TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_last_name;
            TextInputEditText lastNameField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (lastNameField == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_last_name_layout;
            TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.create_account_step2_terms_check;
            CheckBox termsCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (termsCheck == null) {
                break missingId;
            }

            id = R.id.create_account_step2_terms_check_text;
            TextView termsCheckText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (termsCheckText == null) {
                break missingId;
            }

            id = R.id.create_account_step_2_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            return new CreateAccountStep2Binding((ConstraintLayout) rootView, brandedToolbar, allowTracking,
                    allowTrackingText, continueButton, countryField, countryLayout, firstNameField, firstNameLayout,
                    lastNameField, lastNameLayout, termsCheck, termsCheckText, title, toolbarGuideline);
        }

        // getResourceName returns the qualified package:type/entry form, and only the first absent
        // view in lookup order is reported. For example, if both the toolbar and the title are
        // missing, the message names branded_toolbar because that lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a view fails here, at bind time, with a clear message, rather than
        // later as a null dereference in a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
