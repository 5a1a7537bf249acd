/*
 * Binds the layout_home_car_info layout, whose root is a LinearLayout, to ten typed final view
 * fields. Only the three-argument inflate is offered, so a caller always states a parent and
 * whether to attach. That method inflates, optionally attaches, and hands the view to bind. bind
 * checks each id in turn and either throws, naming the first missing view, or builds the binding
 * around the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrano.sensorsafe.ui.common.carinfo.CarThermometer;
import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.ralnetra.sensorsafe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HomeCarInfoBinding implements ViewBinding {

    public final FrameLayout carFrameLayout;

    public final ImageView carInfoCarImage;

    /**
     * A nested ConstraintLayout found among the root's children; it is a separate view from the
     * LinearLayout that getRoot returns.
     */
    public final ConstraintLayout carInfoHolder;

    public final TextView carInfoModel;

    public final ImageView carInfoMotionEffect;

    public final TextView carInfoMovementStatusText;

    /**
     * The field keeps the doubled suffix of its id, car_info_multiple_card_card, while the
     * constructor parameter is called carInfoCard.
     */
    public final InfoCard carInfoMultipleCardCard;

    public final TextView carInfoTemperature;

    public final ImageView carInfoTemperatureIcon;

    public final CarThermometer carInfoThermometer;

    /**
     * The inflated root, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout root;

    /**
     * Private, so every instance comes from bind with all ten views already known to be non-null;
     * the fields are assigned positionally from its arguments.
     */
    private HomeCarInfoBinding(LinearLayout root, FrameLayout carFrameLayout,
            ImageView carInfoCarImage, ConstraintLayout carInfoHolder, TextView carInfoModel,
            ImageView carInfoMotionEffect, TextView carInfoMovementStatusText, InfoCard carInfoCard,
            TextView carInfoTemperature, ImageView carInfoTemperatureIcon,
            CarThermometer carInfoThermometer) {
        this.root = root;
        this.carFrameLayout = carFrameLayout;
        this.carInfoCarImage = carInfoCarImage;
        this.carInfoHolder = carInfoHolder;
        this.carInfoModel = carInfoModel;
        this.carInfoMotionEffect = carInfoMotionEffect;
        this.carInfoMovementStatusText = carInfoMovementStatusText;
        this.carInfoMultipleCardCard = carInfoCard;
        this.carInfoTemperature = carInfoTemperature;
        this.carInfoTemperatureIcon = carInfoTemperatureIcon;
        this.carInfoThermometer = carInfoThermometer;
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView below is called on
     * it.
     */
    public static HomeCarInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root rather than the parent, while a
        // non-null parent still supplies layout params.
        View view = inflater.inflate(R.layout.layout_home_car_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HomeCarInfoBinding.bind(view);
    }

    /**
     * rootView must be a LinearLayout containing all ten ids; lookups search below the root.
     */
    public static HomeCarInfoBinding bind(View rootView) {
        int id;
        // Any failed lookup jumps past the return to the throw, and id still names the view that
        // was missing at that point.
        missingId: {
            id = R.id.car_frame_layout;
            FrameLayout carFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (carFrameLayout == null) {
                break missingId;
            }

            id = R.id.car_info_car_image;
            ImageView carInfoCarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carInfoCarImage == null) {
                break missingId;
            }

            id = R.id.car_info_holder;
            ConstraintLayout carInfoHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (carInfoHolder == null) {
                break missingId;
            }

            id = R.id.car_info_model;
            TextView carInfoModel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carInfoModel == null) {
                break missingId;
            }

            id = R.id.car_info_motion_effect;
            ImageView carInfoMotionEffect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carInfoMotionEffect == null) {
                break missingId;
            }

            id = R.id.car_info_movement_status_text;
            TextView carInfoMovementStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carInfoMovementStatusText == null) {
                break missingId;
            }

            id = R.id.car_info_multiple_card_card;
            InfoCard carInfoCard = (InfoCard) ViewBindings.findChildViewById(rootView, id);
            if (carInfoCard == null) {
                break missingId;
            }

            id = R.id.car_info_temperature;
            TextView carInfoTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carInfoTemperature == null) {
                break missingId;
            }

            id = R.id.car_info_temperature_icon;
            ImageView carInfoTemperatureIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carInfoTemperatureIcon == null) {
                break missingId;
            }

            id = R.id.car_info_thermometer;
            CarThermometer carInfoThermometer = (CarThermometer) ViewBindings.findChildViewById(rootView, id);
            if (carInfoThermometer == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new HomeCarInfoBinding((LinearLayout) rootView, carFrameLayout, carInfoCarImage,
                    carInfoHolder, carInfoModel, carInfoMotionEffect, carInfoMovementStatusText,
                    carInfoCard, carInfoTemperature, carInfoTemperatureIcon, carInfoThermometer);
        }

        // Reports only the first missing id in lookup order. For example, with car_frame_layout
        // present but car_info_car_image absent, the message names car_info_car_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
