/*
 * Binds the car type layout, exposing a branded toolbar and a frame container. inflate inflates
 * activity_car_type and passes its root to bind, which looks up both children, toolbar first, and
 * throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

public final class CarTypeBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final BrandedToolbar brandedToolbar;
    public final FrameLayout carTypeContainer;

    private CarTypeBinding(ConstraintLayout rootView, BrandedToolbar brandedToolbar, FrameLayout carTypeContainer) {
        this.rootView = rootView;
        this.brandedToolbar = brandedToolbar;
        this.carTypeContainer = carTypeContainer;
    }

    /**
     * The view is added to the parent by hand only when attachToParent is true, so that case needs
     * a non-null parent.
     */
    public static CarTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_car_type, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public static CarTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CarTypeBinding bind(View rootView) {
        // Because the toolbar is checked first, a root missing both views reports branded_toolbar
        // in the error.
        int i = R.id.branded_toolbar;
        BrandedToolbar brandedToolbar = (BrandedToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.branded_toolbar);
        if (brandedToolbar != null) {
            i = R.id.car_type_container;
            FrameLayout carTypeContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.car_type_container);
            if (carTypeContainer != null) {
                // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
                return new CarTypeBinding((ConstraintLayout) rootView, brandedToolbar, carTypeContainer);
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
