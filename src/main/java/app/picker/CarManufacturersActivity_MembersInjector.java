/*
 * Fills three fields of a CarManufacturersActivity: brand adapter, intent helper and presenter.
 * Each has a separate static setter doing one plain field assignment, with no required order among
 * them.
 */
package app.picker;

import com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity;

import app.di.session.BrandAdapter;

import app.factory.context.IntentHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarManufacturersActivity_MembersInjector implements MembersInjector<CarManufacturersActivity> {
  @Override
  public void injectMembers(CarManufacturersActivity instance) {
    // Members are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  // Writes the adapter straight into the activity's field, so that field must stay reachable from
  // this package. A null instance raises NullPointerException.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity.brandAdapter")
  public static void injectBrandAdapter(CarManufacturersActivity instance,
      BrandAdapter brandAdapter) {
    instance.brandAdapter = brandAdapter;
  }

  // Stores whatever IntentHelper is passed, including null, since no check is made.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity.intentHelper")
  public static void injectIntentHelper(CarManufacturersActivity instance,
      IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  // The presenter type comes from this package. Repeated calls replace the presenter stored
  // before.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity.presenter")
  public static void injectPresenter(CarManufacturersActivity instance,
      CarManufacturerPresenter presenter) {
    instance.presenter = presenter;
  }
}
