/*
 * Supplies the scan-result screen's clip MAC address, a String, to Dagger. The factory keeps only
 * the module, and each get() reads it afresh through the static provideClipMacAddress.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ClipMacAddress qualifier keys this String apart from the bar code number String provided by
 * the same module. The vendor-selection factory registers a String under the same qualifier from
 * its own module.
 */
@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanResultClipMacAddressFactory implements Factory<String> {
  private final ScanResultActivityComponent.ScanResultActivityModule module;

  public ScanResultClipMacAddressFactory(
      ScanResultActivityComponent.ScanResultActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClipMacAddress(module);
  }

  public static ScanResultClipMacAddressFactory create(
      ScanResultActivityComponent.ScanResultActivityModule module) {
    return new ScanResultClipMacAddressFactory(module);
  }

  public static String provideClipMacAddress(
      ScanResultActivityComponent.ScanResultActivityModule instance) {
    // The value comes from provideCalraZoMacAddress; a null address throws NullPointerException
    // during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideCalraZoMacAddress());
  }
}
