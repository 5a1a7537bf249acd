/*
 * Supplies the car-type screen's SensorDevice to Dagger. get() passes the held module to the
 * static provideSensorDevice, which takes the value from the module's provideObdDevice and
 * null-checks it.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecartype;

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
public final class DescribeCarTypeSensorDeviceFactory implements Factory<SensorDevice> {
  private final DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module;

  public DescribeCarTypeSensorDeviceFactory(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module) {
    this.module = module;
  }

  @Override
  public SensorDevice get() {
    return provideSensorDevice(module);
  }

  public static DescribeCarTypeSensorDeviceFactory create(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module) {
    return new DescribeCarTypeSensorDeviceFactory(module);
  }

  // The module method called is provideObdDevice, so changing which device this screen receives
  // means changing that method. A null result throws NullPointerException during injection.
  public static SensorDevice provideSensorDevice(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObdDevice());
  }
}
