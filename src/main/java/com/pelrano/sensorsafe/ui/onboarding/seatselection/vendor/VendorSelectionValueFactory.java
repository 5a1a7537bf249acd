/*
 * Supplies the vendor-selection screen's SensorSeries to Dagger. The factory stores
 * ManufacturerSelectionActivityModule, and each get() calls its provideDeviceType through the
 * static provideValue.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor;

import app.seat.SensorSeries;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorSelectionValueFactory implements Factory<SensorSeries> {
  // This is the only state the factory holds. With no caching here, two get() calls return
  // different objects whenever the module does.
  private final VendorSelectionActivityComponent.ManufacturerSelectionActivityModule module;

  public VendorSelectionValueFactory(
      VendorSelectionActivityComponent.ManufacturerSelectionActivityModule module) {
    this.module = module;
  }

  @Override
  public SensorSeries get() {
    return provideValue(module);
  }

  public static VendorSelectionValueFactory create(
      VendorSelectionActivityComponent.ManufacturerSelectionActivityModule module) {
    return new VendorSelectionValueFactory(module);
  }

  // checkNotNullFromProvides turns a null device type into a NullPointerException at injection
  // time, rather than letting null reach the injected class.
  public static SensorSeries provideValue(
      VendorSelectionActivityComponent.ManufacturerSelectionActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceType());
  }
}
