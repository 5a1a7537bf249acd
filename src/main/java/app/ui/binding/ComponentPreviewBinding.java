/*
 * Holds typed references to the children of the component preview layout, so callers read them as
 * fields instead of looking each one up. Both inflate overloads build
 * R.layout.activity_component_preview and pass the new root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up eighteen children one at a time. It builds
 * the object only when every one is found; otherwise it throws and names the first id it could not
 * find. All fields are final and set once in the private constructor, so an instance always refers
 * to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentPreviewBinding implements ViewBinding {
    /**
     * The layout's root, kept private and returned by getRoot; it is the same object bind
     * received, only cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button activeButton;

    /**
     * Filled from R.id.branded_toolbar, so the field name and the layout id differ; search the
     * layout for branded_toolbar, not toolbar.
     */
    @NonNull
    public final BrandedToolbar toolbar;

    @NonNull
    public final MaterialAutoCompleteTextView carManufacturer;

    @NonNull
    public final TextInputLayout carManufacturerHolder;

    @NonNull
    public final InfoCard componentPreviewInfoCard;

    @NonNull
    public final InfoCard componentPreviewInfoCardSupport;

    @NonNull
    public final ContactSupportView contactSupport;

    @NonNull
    public final Button dialogSelection;

    @NonNull
    public final Button disabledButton;

    /**
     * Typed as the TextInputLayout container, not an editable text view, so the typed text is
     * reached through the layout's inner edit text rather than through this field.
     */
    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final CheckBox engineCheckbox;

    @NonNull
    public final SelectableCard selectableCardDisabled;

    @NonNull
    public final SelectableCard selectableCardEnabled;

    @NonNull
    public final SelectableCard selectableCardPlain;

    @NonNull
    public final SelectableCard selectableCardPlainWithCheckmark;

    @NonNull
    public final SelectableCard selectableCardWithContent;

    @NonNull
    public final Button successButton;

    /**
     * A Guideline is a layout helper that draws nothing, yet bind still treats it as required and
     * fails if the layout lacks it.
     */
    @NonNull
    public final Guideline toolbarGuideline;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor itself checks nothing.
     */
    private ComponentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button activeButton,
            @NonNull BrandedToolbar toolbar, @NonNull MaterialAutoCompleteTextView carManufacturer,
            @NonNull TextInputLayout carManufacturerHolder,
            @NonNull InfoCard componentPreviewInfoCard,
            @NonNull InfoCard componentPreviewInfoCardSupport,
            @NonNull ContactSupportView contactSupport, @NonNull Button dialogSelection,
            @NonNull Button disabledButton, @NonNull TextInputLayout email,
            @NonNull CheckBox engineCheckbox, @NonNull SelectableCard selectableCardDisabled,
            @NonNull SelectableCard selectableCardEnabled, @NonNull SelectableCard selectableCardPlain,
            @NonNull SelectableCard selectableCardPlainWithCheckmark,
            @NonNull SelectableCard selectableCardWithContent, @NonNull Button successButton,
            @NonNull Guideline toolbarGuideline) {
        this.rootView = rootView;
        this.activeButton = activeButton;
        this.toolbar = toolbar;
        this.carManufacturer = carManufacturer;
        this.carManufacturerHolder = carManufacturerHolder;
        this.componentPreviewInfoCard = componentPreviewInfoCard;
        this.componentPreviewInfoCardSupport = componentPreviewInfoCardSupport;
        this.contactSupport = contactSupport;
        this.dialogSelection = dialogSelection;
        this.disabledButton = disabledButton;
        this.email = email;
        this.engineCheckbox = engineCheckbox;
        this.selectableCardDisabled = selectableCardDisabled;
        this.selectableCardEnabled = selectableCardEnabled;
        this.selectableCardPlain = selectableCardPlain;
        this.selectableCardPlainWithCheckmark = selectableCardPlainWithCheckmark;
        this.selectableCardWithContent = selectableCardWithContent;
        this.successButton = successButton;
        this.toolbarGuideline = toolbarGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent layout params; the caller must add the returned root
     * or set it as content.
     */
    @NonNull
    public static ComponentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; with
     * a null parent that call throws NullPointerException.
     */
    @NonNull
    public static ComponentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // bind needs. Passing parent still lets the root's layout params be generated for that
        // container.
        View root = inflater.inflate(R.layout.activity_component_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so a layout missing a required id fails here whether or not it
        // was attached.
        return bind(root);
    }

    /**
     * Checks the required ids in a fixed order. The local id always holds the id tried last, and
     * that id is the one reported on failure. Example: if active_button is found but
     * branded_toolbar is not, the break leaves id at R.id.branded_toolbar and the exception names
     * that entry; the sixteen later ids are never searched.
     */
    @NonNull
    public static ComponentPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Every break out of this labelled block skips the return and falls through to the throw
        // below, so one failure path serves all eighteen lookups.
        missingId: {
            id = R.id.active_button;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. The generic result is cast to Button on assignment, so a view with this id
            // but of another class throws ClassCastException instead of yielding null.
            Button activeButton = ViewBindings.findChildViewById(rootView, id);
            if (activeButton == null) {
                break missingId;
            }

            id = R.id.branded_toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.car_manufacturer;
            MaterialAutoCompleteTextView carManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (carManufacturer == null) {
                break missingId;
            }

            id = R.id.car_manufacturer_holder;
            TextInputLayout carManufacturerHolder = ViewBindings.findChildViewById(rootView, id);
            if (carManufacturerHolder == null) {
                break missingId;
            }

            id = R.id.component_preview_info_card;
            InfoCard componentPreviewInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (componentPreviewInfoCard == null) {
                break missingId;
            }

            id = R.id.component_preview_info_card_support;
            InfoCard componentPreviewInfoCardSupport = ViewBindings.findChildViewById(rootView, id);
            if (componentPreviewInfoCardSupport == null) {
                break missingId;
            }

            id = R.id.contact_support;
            ContactSupportView contactSupport = ViewBindings.findChildViewById(rootView, id);
            if (contactSupport == null) {
                break missingId;
            }

            id = R.id.dialog_selection;
            Button dialogSelection = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelection == null) {
                break missingId;
            }

            id = R.id.disabled_button;
            Button disabledButton = ViewBindings.findChildViewById(rootView, id);
            if (disabledButton == null) {
                break missingId;
            }

            id = R.id.email;
            TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.engine_checkbox;
            CheckBox engineCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (engineCheckbox == null) {
                break missingId;
            }

            id = R.id.selectable_card_disabled;
            SelectableCard selectableCardDisabled = ViewBindings.findChildViewById(rootView, id);
            if (selectableCardDisabled == null) {
                break missingId;
            }

            id = R.id.selectable_card_enabled;
            SelectableCard selectableCardEnabled = ViewBindings.findChildViewById(rootView, id);
            if (selectableCardEnabled == null) {
                break missingId;
            }

            id = R.id.selectable_card_plain;
            SelectableCard selectableCardPlain = ViewBindings.findChildViewById(rootView, id);
            if (selectableCardPlain == null) {
                break missingId;
            }

            id = R.id.selectable_card_plain_with_checkmark;
            SelectableCard selectableCardPlainWithCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (selectableCardPlainWithCheckmark == null) {
                break missingId;
            }

            id = R.id.selectable_card_with_content;
            SelectableCard selectableCardWithContent = ViewBindings.findChildViewById(rootView, id);
            if (selectableCardWithContent == null) {
                break missingId;
            }

            id = R.id.success_button;
            Button successButton = ViewBindings.findChildViewById(rootView, id);
            if (successButton == null) {
                break missingId;
            }

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ComponentPreviewBinding((ConstraintLayout) rootView, activeButton, toolbar,
                    carManufacturer, carManufacturerHolder, componentPreviewInfoCard,
                    componentPreviewInfoCardSupport, contactSupport, dialogSelection, disabledButton,
                    email, engineCheckbox, selectableCardDisabled, selectableCardEnabled,
                    selectableCardPlain, selectableCardPlainWithCheckmark, selectableCardWithContent,
                    successButton, toolbarGuideline);
        }
        // Converts the numeric id into its full package:type/entry resource name, so the message
        // is readable; it runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it; it signals that this
        // class and the layout no longer agree on ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
