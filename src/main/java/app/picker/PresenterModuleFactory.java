/*
 * Produces a CarManufacturerPresenter whose one dependency is a ManufacturersLoader. get pulls the
 * loader from its provider, and newInstance passes it to the presenter constructor, giving a new
 * presenter on every call.
 */
package app.picker;

import app.vehicle.ManufacturersLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModuleFactory implements Factory<CarManufacturerPresenter> {
  // The context provider supplies the ManufacturersLoader handed to the presenter.
  private final Provider<ManufacturersLoader> context;

  public PresenterModuleFactory(Provider<ManufacturersLoader> context) {
    this.context = context;
  }

  @Override
  public CarManufacturerPresenter get() {
    return newInstance(context.get());
  }

  public static PresenterModuleFactory create(Provider<ManufacturersLoader> context) {
    return new PresenterModuleFactory(context);
  }

  public static CarManufacturerPresenter newInstance(ManufacturersLoader context) {
    return new CarManufacturerPresenter(context);
  }
}
