/*
 * Binds an existing car info view into typed fields for its manufacturer, model, year and VIN
 * views. bind takes the passed view itself as the LinearLayout root and looks up its four children
 * in order. The first missing child raises a NullPointerException naming its id.
 * DeviceDetailBinding.bind calls this with the view it found at device_detail_car_info_us, so a
 * failure here surfaces from that outer bind too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrano.sensorsafe.ui.common.form.SelectInputField;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DeviceDetailCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind stores the one cast root in both.
   */
  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final SelectInputField manufacturerField;

  @NonNull
  public final EditText modelField;

  @NonNull
  public final SelectInputField yearField;

  @NonNull
  public final TextView vinView;

  private DeviceDetailCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carInfoLayout, @NonNull SelectInputField manufacturerField,
      @NonNull EditText modelField, @NonNull SelectInputField yearField,
      @NonNull TextView vinView) {
    this.rootView = rootView;
    this.carInfoLayout = carInfoLayout;
    this.manufacturerField = manufacturerField;
    this.modelField = modelField;
    this.yearField = yearField;
    this.vinView = vinView;
  }

  @NonNull
  public static DeviceDetailCarInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup. It is taken directly because the child search never returns the root
      // itself.
      LinearLayout carInfoLayout = (LinearLayout) rootView;

      id = R.id.device_detail_car_manufacturer;
      SelectInputField manufacturerField = (SelectInputField) ViewBindings.findChildViewById(rootView, id);
      if (manufacturerField == null) {
        break missingId;
      }

      id = R.id.device_detail_car_model;
      EditText modelField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (modelField == null) {
        break missingId;
      }

      id = R.id.device_detail_car_year;
      SelectInputField yearField = (SelectInputField) ViewBindings.findChildViewById(rootView, id);
      if (yearField == null) {
        break missingId;
      }

      id = R.id.device_detail_vin;
      TextView vinView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vinView == null) {
        break missingId;
      }

      return new DeviceDetailCarInfoBinding((LinearLayout) rootView, carInfoLayout,
          manufacturerField, modelField, yearField, vinView);
    }
    // id holds the last id tried. For example, if the manufacturer and model were found but the
    // year was not, the message names device_detail_car_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root passed to bind, which is also carInfoLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
