/*
 * Supplies the vendor-selection screen's clip MAC address String to Dagger from
 * ManufacturerSelectionActivityModule. get() routes through the static provideClipMacAddress,
 * which calls the module each time and rejects null.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Uses the same qualifier as the scan-result clip MAC address factory, but the value here comes
 * only from this screen's own module.
 */
@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorSelectionClipMacAddressFactory implements Factory<String> {
  private final VendorSelectionActivityComponent.ManufacturerSelectionActivityModule module;

  public VendorSelectionClipMacAddressFactory(
      VendorSelectionActivityComponent.ManufacturerSelectionActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClipMacAddress(module);
  }

  public static VendorSelectionClipMacAddressFactory create(
      VendorSelectionActivityComponent.ManufacturerSelectionActivityModule module) {
    return new VendorSelectionClipMacAddressFactory(module);
  }

  public static String provideClipMacAddress(
      VendorSelectionActivityComponent.ManufacturerSelectionActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClipMacAddress());
  }
}
