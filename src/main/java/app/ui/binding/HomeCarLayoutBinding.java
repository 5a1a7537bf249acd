/*
 * Wraps the layout_home_car layout, a LinearLayout root with one required HomeCarInfoLayout child,
 * in a binding with a single typed field. With only one view to check, bind tests it directly and
 * throws if it is absent, without the labelled-block pattern the multi-view bindings use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelrano.sensorsafe.ui.common.carinfo.HomeCarInfoLayout;
import com.ralnetra.sensorsafe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HomeCarLayoutBinding implements ViewBinding {

    public final HomeCarInfoLayout carInfo;

    private final LinearLayout root;

    private HomeCarLayoutBinding(LinearLayout root, HomeCarInfoLayout carInfo) {
        this.root = root;
        this.carInfo = carInfo;
    }

    /**
     * attachToParent true requires a non-null parent; inflating with false keeps the returned view
     * as this layout's root.
     */
    public static HomeCarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_car, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HomeCarLayoutBinding.bind(view);
    }

    public static HomeCarLayoutBinding bind(View rootView) {
        // ViewBindings.findChildViewById is given the root and an id; a null result means the layout lacks that view.
        HomeCarInfoLayout carInfo = (HomeCarInfoLayout) ViewBindings.findChildViewById(rootView, R.id.car_info);
        if (carInfo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.car_info);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root type is checked only by this cast, which throws ClassCastException for a
        // non-LinearLayout root.
        return new HomeCarLayoutBinding((LinearLayout) rootView, carInfo);
    }

    /**
     * Covariant return: callers get the LinearLayout directly.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
