/*
 * Builds the brand-click listener for the car manufacturers screen from two inputs: the held
 * module and the CarManufacturersActivity, which is resolved lazily. get() first pulls the
 * activity from its Provider, then passes it to provideBrandListener, and finally rejects a null
 * result.
 */
package com.pelrano.sensorsafe.ui.common.carmanufacturers;

import app.di.session.BrandAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarManufacturersProvideFactory implements Factory<BrandAdapter.OnBrandClickListener> {
  private final CarManufacturersActivityComponent.CarManufacturersActivityModule module;

  /**
   * The activity is held as a Provider rather than as an instance, so it is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<CarManufacturersActivity> activityProvider;

  public CarManufacturersProvideFactory(
      CarManufacturersActivityComponent.CarManufacturersActivityModule module,
      Provider<CarManufacturersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BrandAdapter.OnBrandClickListener get() {
    // activityProvider.get() runs on every call, so each listener is built against whatever
    // activity the provider returns at that moment.
    return provideManufacturer(module, activityProvider.get());
  }

  public static CarManufacturersProvideFactory create(
      CarManufacturersActivityComponent.CarManufacturersActivityModule module,
      Provider<CarManufacturersActivity> activityProvider) {
    return new CarManufacturersProvideFactory(module, activityProvider);
  }

  public static BrandAdapter.OnBrandClickListener provideManufacturer(
      CarManufacturersActivityComponent.CarManufacturersActivityModule instance,
      CarManufacturersActivity activity) {
    // A null listener from provideBrandListener causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandListener(activity));
  }
}
