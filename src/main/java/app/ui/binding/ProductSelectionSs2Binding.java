/*
 * Holds the required views of a product selection screen: a toolbar, a scroll view, a title and
 * subtitle, two selectable cards, a stateful navigation button, a support view and a guideline.
 * The inflate overloads build R.layout.activity_product_selection_ss2 and hand the root to bind.
 * bind finds the nine children in a fixed order and constructs the binding only when all exist.
 * Otherwise it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

public final class ProductSelectionSs2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.branded_toolbar; the field name does not repeat the id.
     */
    @NonNull
    public final BrandedToolbar toolbar;

    /**
     * Filled from R.id.contact_support_view, not contact_support, so this layout must use that
     * longer id for the support view.
     */
    @NonNull
    public final ContactSupportView contactSupport;

    /**
     * Typed as StatefulButton, so the layout's view with navigation_button must be that class or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final StatefulButton navigationButton;

    @NonNull
    public final SelectableCard productCardSs2Obd;

    @NonNull
    public final SelectableCard productCardSs2Seat;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline toolbarGuideline;

    private ProductSelectionSs2Binding(@NonNull ConstraintLayout rootView,
            @NonNull BrandedToolbar toolbar, @NonNull ContactSupportView contactSupport,
            @NonNull StatefulButton navigationButton, @NonNull SelectableCard productCardSs2Obd,
            @NonNull SelectableCard productCardSs2Seat, @NonNull ScrollView scrollView,
            @NonNull TextView subtitle, @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contactSupport = contactSupport;
        this.navigationButton = navigationButton;
        this.productCardSs2Obd = productCardSs2Obd;
        this.productCardSs2Seat = productCardSs2Seat;
        this.scrollView = scrollView;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbarGuideline = toolbarGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductSelectionSs2Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params; the caller must attach or set it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductSelectionSs2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back for bind to cast. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_product_selection_ss2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductSelectionSs2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow this order; the first absent id stops the search and is the only one
            // reported, even if later ids are also missing.
            id = R.id.branded_toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.contact_support_view;
            ContactSupportView contactSupport = ViewBindings.findChildViewById(rootView, id);
            if (contactSupport == null) {
                break missingId;
            }

            id = R.id.navigation_button;
            StatefulButton navigationButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationButton == null) {
                break missingId;
            }

            id = R.id.product_card_ss2_obd;
            SelectableCard productCardSs2Obd = ViewBindings.findChildViewById(rootView, id);
            if (productCardSs2Obd == null) {
                break missingId;
            }

            id = R.id.product_card_ss2_seat;
            SelectableCard productCardSs2Seat = ViewBindings.findChildViewById(rootView, id);
            if (productCardSs2Seat == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // This id constant comes from a library's R class rather than the app's own, so the
            // layout's title view must carry that same id value for this lookup to find it.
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

            // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException
            // after all nine lookups pass.
            return new ProductSelectionSs2Binding((ConstraintLayout) rootView, toolbar,
                    contactSupport, navigationButton, productCardSs2Obd, productCardSs2Seat,
                    scrollView, subtitle, title, toolbarGuideline);
        }
        // Reached only after a break; id holds the failed lookup's id, which getResourceName
        // renders as a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
