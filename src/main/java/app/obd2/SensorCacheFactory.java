/*
 * Creates ScanObdDevices objects for Dagger from an ObdSensorManager. The manager is obtained
 * through the stored Provider at each get() call and handed to newInstance, which constructs the
 * scanner. This binding is unscoped.
 */
package app.obd2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sensor.bluetooth.ObdSensorManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SensorCacheFactory implements Factory<ScanObdDevices> {
  private final Provider<ObdSensorManager> provider;

  public SensorCacheFactory(Provider<ObdSensorManager> provider) {
    this.provider = provider;
  }

  @Override
  public ScanObdDevices get() {
    // Each call asks the provider again, so every ScanObdDevices receives whatever manager the
    // provider returns then.
    return newInstance(provider.get());
  }

  public static SensorCacheFactory create(Provider<ObdSensorManager> provider) {
    return new SensorCacheFactory(provider);
  }

  public static ScanObdDevices newInstance(ObdSensorManager obdSensorManager) {
    return new ScanObdDevices(obdSensorManager);
  }
}
