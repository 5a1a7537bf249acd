/*
 * Provides a @Named String for the device detail screen, taken from
 * DeviceDetailActivityModule.provideMacAddress on each get() and not stored.
 */
package com.pelrano.sensorsafe.ui.devicedetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DeviceDetailNameFactory implements Factory<String> {
  private final DeviceDetailActivityComponent.DeviceDetailActivityModule module;

  public DeviceDetailNameFactory(
      DeviceDetailActivityComponent.DeviceDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceName(module);
  }

  public static DeviceDetailNameFactory create(
      DeviceDetailActivityComponent.DeviceDetailActivityModule module) {
    return new DeviceDetailNameFactory(module);
  }

  public static String provideDeviceName(
      DeviceDetailActivityComponent.DeviceDetailActivityModule instance) {
    // A null from provideMacAddress throws a NullPointerException here, so the injected String is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMacAddress());
  }
}
