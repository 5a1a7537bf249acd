/*
 * Supplies a File from the device-detail activity module; get delegates to the static provideFile,
 * so both paths share one null check.
 */
package com.pelrano.sensorsafe.ss3.ui.devicedetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeviceDetailFileFactory implements Factory<File> {
  /**
   * Kept for the factory's lifetime; each get call asks it again, as nothing is cached here.
   */
  private final SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module;

  public DeviceDetailFileFactory(SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideFile(module);
  }

  public static File provideFile(SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module) {
    // Throws NullPointerException if the module's provideFile returns null, so a null never
    // reaches the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideFile());
  }

  public static DeviceDetailFileFactory create(SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule module) {
    return new DeviceDetailFileFactory(module);
  }
}
