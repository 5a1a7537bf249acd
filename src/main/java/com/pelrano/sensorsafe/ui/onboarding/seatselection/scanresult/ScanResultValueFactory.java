/*
 * Supplies the scan-result screen's SensorSeries to Dagger. get() passes the held module to the
 * static provideValue, which takes the module's provideDeviceType result and throws
 * NullPointerException if it is null.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult;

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
public final class ScanResultValueFactory implements Factory<SensorSeries> {
  private final ScanResultActivityComponent.ScanResultActivityModule module;

  public ScanResultValueFactory(ScanResultActivityComponent.ScanResultActivityModule module) {
    this.module = module;
  }

  @Override
  public SensorSeries get() {
    return provideValue(module);
  }

  public static ScanResultValueFactory create(
      ScanResultActivityComponent.ScanResultActivityModule module) {
    return new ScanResultValueFactory(module);
  }

  // No qualifier is recorded on this factory, so this is the unqualified SensorSeries binding
  // taken from the scan-result module.
  public static SensorSeries provideValue(ScanResultActivityComponent.ScanResultActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceType());
  }
}
