/*
 * Supplies the describe-car screen's SensorDevice to Dagger by delegating to
 * DescribeYourCarActivityModule.provideSensorDevice. The factory holds only the module. get()
 * routes through the static provideSensorDevice, which null-checks the module's result, so nothing
 * is cached here.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecar;

import com.pelrano.sensorsafe.data.model.db.SensorDevice;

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
public final class DescribeCarSensorDeviceFactory implements Factory<SensorDevice> {
  private final DescribeYourCarActivityComponent.DescribeYourCarActivityModule module;

  public DescribeCarSensorDeviceFactory(
      DescribeYourCarActivityComponent.DescribeYourCarActivityModule module) {
    this.module = module;
  }

  @Override
  public SensorDevice get() {
    return provideSensorDevice(module);
  }

  public static DescribeCarSensorDeviceFactory create(
      DescribeYourCarActivityComponent.DescribeYourCarActivityModule module) {
    return new DescribeCarSensorDeviceFactory(module);
  }

  // Static, so a caller holding the module can get the device without building a factory. A null
  // from the module throws NullPointerException.
  public static SensorDevice provideSensorDevice(
      DescribeYourCarActivityComponent.DescribeYourCarActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSensorDevice());
  }
}
