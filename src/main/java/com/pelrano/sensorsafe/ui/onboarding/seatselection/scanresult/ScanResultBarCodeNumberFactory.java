/*
 * Supplies the scan-result screen's bar code number, a String, to Dagger. get() hands the held
 * module to the static provideBarCodeNumber, which reads provideBarcodeNumber and null-checks it.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier name recorded here marks this String binding so it is kept apart from other String
 * bindings, such as the clip MAC address from the same module.
 */
@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.BarCodeNumber")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanResultBarCodeNumberFactory implements Factory<String> {
  private final ScanResultActivityComponent.ScanResultActivityModule module;

  public ScanResultBarCodeNumberFactory(
      ScanResultActivityComponent.ScanResultActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBarCodeNumber(module);
  }

  public static ScanResultBarCodeNumberFactory create(
      ScanResultActivityComponent.ScanResultActivityModule module) {
    return new ScanResultBarCodeNumberFactory(module);
  }

  public static String provideBarCodeNumber(
      ScanResultActivityComponent.ScanResultActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeNumber());
  }
}
