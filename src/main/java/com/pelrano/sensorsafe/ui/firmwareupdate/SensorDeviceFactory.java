/*
 * Provides the SensorDevice from the firmware-update activity module, the same module type that
 * FirmwareFactory reads. With no scope recorded, each get() calls getSensorDevice() again.
 */
package com.pelrano.sensorsafe.ui.firmwareupdate;

import com.pelrano.sensorsafe.data.model.db.SensorDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SensorDeviceFactory implements Factory<SensorDevice> {
  private final FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule module;

  public SensorDeviceFactory(
      FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule module) {
    this.module = module;
  }

  @Override
  public SensorDevice get() {
    // get() routes through the public static method, so code that already holds the module can
    // call provideSensorDevice without building a factory.
    return provideSensorDevice(module);
  }

  public static SensorDeviceFactory create(
      FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule module) {
    return new SensorDeviceFactory(module);
  }

  public static SensorDevice provideSensorDevice(
      FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule instance) {
    // A null from getSensorDevice() raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSensorDevice());
  }
}
