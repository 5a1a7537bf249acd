/*
 * Supplies a String from the device-detail activity module; get delegates to the static
 * provideString, so both paths share one null check.
 */
package com.pelrano.sensorsafe.ss3.ui.devicedetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeviceDetailStringFactory implements Factory<String> {
  /**
   * Kept for the factory's lifetime; each get call asks it again, as nothing is cached here.
   */
  private final SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module;

  public DeviceDetailStringFactory(SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static String provideString(SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module) {
    // Throws NullPointerException if the module's provideString returns null, so a null never
    // reaches the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideString());
  }

  public static DeviceDetailStringFactory create(SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module) {
    return new DeviceDetailStringFactory(module);
  }
}
