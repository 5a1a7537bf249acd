/*
 * Gives typed access to the views of activity_vendor_selection, whose root must be a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind looks up six child
 * views by id in a fixed order and builds the binding only when all are found. The first lookup
 * that returns null ends binding with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.contentloading.ContentLoadingView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

/**
 * Every view field is public final and set only by the private constructor that bind calls, so a
 * returned binding never changes.
 */
public final class VendorSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BrandedToolbar brandedToolbar;

    public final Guideline toolbarGuideline;

    public final TextView vendorSelectionManual;

    public final RecyclerView vendorSelectionRecycler;

    /**
     * A plain Button looked up under vendor_selection_scan; a view of another type with this id
     * would throw ClassCastException in bind.
     */
    public final Button vendorSelectionScan;

    /**
     * A ContentLoadingView custom view looked up under vendors_loading_view.
     */
    public final ContentLoadingView vendorsLoadingView;

    /**
     * The argument order in bind must match this parameter list exactly.
     */
    private VendorSelectionBinding(ConstraintLayout rootView, BrandedToolbar brandedToolbar,
            Guideline toolbarGuideline, TextView vendorSelectionManual,
            RecyclerView vendorSelectionRecycler, Button vendorSelectionScan,
            ContentLoadingView vendorsLoadingView) {
        this.rootView = rootView;
        this.brandedToolbar = brandedToolbar;
        this.toolbarGuideline = toolbarGuideline;
        this.vendorSelectionManual = vendorSelectionManual;
        this.vendorSelectionRecycler = vendorSelectionRecycler;
        this.vendorSelectionScan = vendorSelectionScan;
        this.vendorsLoadingView = vendorsLoadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given a parent's layout
     * parameters.
     */
    public static VendorSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    public static VendorSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root instead of the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_vendor_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks branded_toolbar, toolbar_guideline, vendor_selection_manual,
     * vendor_selection_recycler, vendor_selection_scan and vendors_loading_view in that order. For
     * example, if both vendor_selection_recycler and vendors_loading_view are absent, only
     * vendor_selection_recycler is reported, because it is checked first.
     */
    public static VendorSelectionBinding bind(View rootView) {
        // Kept outside the labelled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.branded_toolbar;
            BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (brandedToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            id = R.id.vendor_selection_manual;
            TextView vendorSelectionManual = ViewBindings.findChildViewById(rootView, id);
            if (vendorSelectionManual == null) {
                break missingId;
            }

            id = R.id.vendor_selection_recycler;
            RecyclerView vendorSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vendorSelectionRecycler == null) {
                break missingId;
            }

            id = R.id.vendor_selection_scan;
            Button vendorSelectionScan = ViewBindings.findChildViewById(rootView, id);
            if (vendorSelectionScan == null) {
                break missingId;
            }

            id = R.id.vendors_loading_view;
            ContentLoadingView vendorsLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (vendorsLoadingView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view error.
            return new VendorSelectionBinding((ConstraintLayout) rootView, brandedToolbar,
                toolbarGuideline, vendorSelectionManual, vendorSelectionRecycler,
                vendorSelectionScan, vendorsLoadingView);
        }
        // getResourceName expands the numeric id into its full package:type/entry name, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
