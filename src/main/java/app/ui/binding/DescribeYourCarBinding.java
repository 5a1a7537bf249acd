/*
 * Binds the views of the activity_describe_your_car layout to typed final fields, so screen code
 * can use them directly. The inflate overloads inflate the layout, attach it to a parent if asked,
 * and delegate to bind; bind can also be called on a view inflated elsewhere. bind fetches fifteen
 * child views by id and stops at the first absent one with a NullPointerException that names it.
 * Otherwise it wraps the root, cast to ConstraintLayout. Once built, the binding only mirrors
 * views and holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DescribeYourCarBinding implements ViewBinding {

    public final BrandedToolbar brandedToolbar;

    public final ContactSupportView contactSupportView;

    public final StatefulButton confirmButton;

    public final TextInputEditText descriptionField;

    public final TextInputLayout describeYourCarDescriptionLayout;

    public final MaterialAutoCompleteTextView manufacturerField;

    public final TextInputLayout describeYourCarManufacturerLayout;

    public final TextInputEditText modelField;

    public final TextInputLayout describeYourCarModelLayout;

    public final TextView title;

    public final TextView titleDescription;

    /**
     * A ConstraintLayout Group is a view in the hierarchy that only toggles the visibility of the
     * widgets it references. It is still looked up and required like every other field.
     */
    public final Group describeYourCarUsFields;

    public final MaterialAutoCompleteTextView yearField;

    public final TextInputLayout describeYourCarYearLayout;

    public final Guideline toolbarGuideline;

    /**
     * The top-level view that bind received, cast to ConstraintLayout; getRoot returns it
     * unchanged.
     */
    private final ConstraintLayout root;

    /**
     * Several field names differ from their parameters (the four layouts and usFieldsGroup).
     * Wiring is by position, and the four TextInputLayout parameters share one type, so reordering
     * arguments would compile yet bind the wrong layouts.
     */
    private DescribeYourCarBinding(ConstraintLayout root, BrandedToolbar brandedToolbar,
            ContactSupportView contactSupportView, StatefulButton confirmButton,
            TextInputEditText descriptionField, TextInputLayout descriptionLayout,
            MaterialAutoCompleteTextView manufacturerField, TextInputLayout manufacturerLayout,
            TextInputEditText modelField, TextInputLayout modelLayout, TextView title,
            TextView titleDescription, Group usFieldsGroup, MaterialAutoCompleteTextView yearField,
            TextInputLayout yearLayout, Guideline toolbarGuideline) {
        this.root = root;
        this.brandedToolbar = brandedToolbar;
        this.contactSupportView = contactSupportView;
        this.confirmButton = confirmButton;
        this.descriptionField = descriptionField;
        this.describeYourCarDescriptionLayout = descriptionLayout;
        this.manufacturerField = manufacturerField;
        this.describeYourCarManufacturerLayout = manufacturerLayout;
        this.modelField = modelField;
        this.describeYourCarModelLayout = modelLayout;
        this.title = title;
        this.titleDescription = titleDescription;
        this.describeYourCarUsFields = usFieldsGroup;
        this.yearField = yearField;
        this.describeYourCarYearLayout = yearLayout;
        this.toolbarGuideline = toolbarGuideline;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without a container, so the view gets no parent layout params and stays detached.
     */
    public static DescribeYourCarBinding inflate(LayoutInflater inflater) {
        return DescribeYourCarBinding.inflate(inflater, null, false);
    }

    public static DescribeYourCarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root, the view bind
        // must receive. A non-null parent still contributes layout params, and attaching happens
        // only through the addView below.
        View view = inflater.inflate(R.layout.activity_describe_your_car, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return DescribeYourCarBinding.bind(view);
    }

    /**
     * rootView must be a ConstraintLayout holding all fifteen ids; the root type is checked only
     * by the cast after the last lookup.
     */
    public static DescribeYourCarBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks to the throw after this block, while id keeps the value of
        // the view that was not found.
        missingId: {
            id = R.id.branded_toolbar;
            BrandedToolbar brandedToolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
            if (brandedToolbar == null) {
                break missingId;
            }

            id = R.id.contact_support_view;
            ContactSupportView contactSupportView = (ContactSupportView) ViewBindings.findChildViewById(rootView, id);
            if (contactSupportView == null) {
                break missingId;
            }

            id = R.id.describe_your_car_confirm;
            StatefulButton confirmButton = (StatefulButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.describe_your_car_description;
            TextInputEditText descriptionField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (descriptionField == null) {
                break missingId;
            }

            id = R.id.describe_your_car_description_layout;
            TextInputLayout descriptionLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.describe_your_car_manufacturer;
            MaterialAutoCompleteTextView manufacturerField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (manufacturerField == null) {
                break missingId;
            }

            id = R.id.describe_your_car_manufacturer_layout;
            TextInputLayout manufacturerLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (manufacturerLayout == null) {
                break missingId;
            }

            id = R.id.describe_your_car_model;
            TextInputEditText modelField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (modelField == null) {
                break missingId;
            }

            id = R.id.describe_your_car_model_layout;
            TextInputLayout modelLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (modelLayout == null) {
                break missingId;
            }

            id = R.id.describe_your_car_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.describe_your_car_title_description;
            TextView titleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleDescription == null) {
                break missingId;
            }

            // The Group is mandatory here too: a layout without it fails bind even if every input
            // field is present.
            id = R.id.describe_your_car_us_fields;
            Group usFieldsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (usFieldsGroup == null) {
                break missingId;
            }

            id = R.id.describe_your_car_year;
            MaterialAutoCompleteTextView yearField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (yearField == null) {
                break missingId;
            }

            id = R.id.describe_your_car_year_layout;
            TextInputLayout yearLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (yearLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            // The cast is the only check on the root's type; any other root class raises
            // ClassCastException rather than the missing-view error.
            return new DescribeYourCarBinding((ConstraintLayout) rootView, brandedToolbar,
                    contactSupportView, confirmButton, descriptionField, descriptionLayout,
                    manufacturerField, manufacturerLayout, modelField, modelLayout, title,
                    titleDescription, usFieldsGroup, yearField, yearLayout, toolbarGuideline);
        }

        // Lookups stop at the first failure. If both the manufacturer dropdown and the year field
        // are absent, only the resource name of describe_your_car_manufacturer appears, in
        // package:type/entry form, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
