/*
 * Holds typed references to the views of the car manufacturers layout: an app bar with a toolbar,
 * a search field inside its input layout, and a fast-scroll list. Callers either inflate the
 * layout, which inflates and then hands the root to bind, or pass an already inflated root to bind
 * directly. bind looks up each child by id in a fixed order and builds the binding only when all
 * five are found; otherwise it throws, naming the first id that was missing. Every field is set
 * once in the private constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.l4digital.fastscroll.FastScrollRecyclerView;

public final class CarManufacturersBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the given root to ConstraintLayout, so a layout whose root is another type fails
     * there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;
    public final FastScrollRecyclerView manufacturersRecycler;
    public final TextInputEditText manufacturersSearch;
    public final TextInputLayout manufacturersSearchLayout;
    public final MaterialToolbar toolbar;

    private CarManufacturersBinding(ConstraintLayout rootView, AppBarLayout appBar,
            FastScrollRecyclerView manufacturersRecycler, TextInputEditText manufacturersSearch,
            TextInputLayout manufacturersSearchLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.manufacturersRecycler = manufacturersRecycler;
        this.manufacturersSearch = manufacturersSearch;
        this.manufacturersSearchLayout = manufacturersSearchLayout;
        this.toolbar = toolbar;
    }

    /**
     * The inflater is given the parent but told not to attach, so the parent can supply layout
     * params; the view is added by hand only when attachToParent is true, which therefore needs a
     * non-null parent.
     */
    public static CarManufacturersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_car_manufacturers, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * With no parent, the XML root's layout params are not resolved against any container and
     * nothing is attached.
     */
    public static CarManufacturersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CarManufacturersBinding bind(View rootView) {
        // i tracks the id being looked up at each step, so when a lookup returns null it still
        // holds that id; for example, if the recycler is absent, i equals
        // R.id.manufacturers_recycler_view when the nested ifs fall through.
        int i = R.id.app_bar_layout;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
        if (appBar != null) {
            i = R.id.manufacturers_recycler_view;
            FastScrollRecyclerView manufacturersRecycler = (FastScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.manufacturers_recycler_view);
            if (manufacturersRecycler != null) {
                i = R.id.manufacturers_search;
                TextInputEditText manufacturersSearch = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.manufacturers_search);
                if (manufacturersSearch != null) {
                    i = R.id.manufacturers_search_layout;
                    TextInputLayout manufacturersSearchLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.manufacturers_search_layout);
                    if (manufacturersSearchLayout != null) {
                        i = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            return new CarManufacturersBinding((ConstraintLayout) rootView, appBar,
                                    manufacturersRecycler, manufacturersSearch, manufacturersSearchLayout, toolbar);
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; getResourceName turns the id into its
        // "package:id/name" form for the message, and no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
