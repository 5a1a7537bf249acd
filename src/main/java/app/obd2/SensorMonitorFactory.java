/*
 * Builds ConnectObdDevice objects for Dagger around an ObdSensorManager. create() wraps a provider
 * in the factory. get() resolves the manager and passes it to the static newInstance for
 * construction.
 */
package app.obd2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sensor.bluetooth.ObdSensorManager;

import javax.inject.Provider;

/**
 * An empty scope marks the binding unscoped, so no ConnectObdDevice is reused between requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SensorMonitorFactory implements Factory<ConnectObdDevice> {
  private final Provider<ObdSensorManager> provider;

  public SensorMonitorFactory(Provider<ObdSensorManager> provider) {
    this.provider = provider;
  }

  @Override
  public ConnectObdDevice get() {
    return newInstance(provider.get());
  }

  public static SensorMonitorFactory create(Provider<ObdSensorManager> provider) {
    return new SensorMonitorFactory(provider);
  }

  public static ConnectObdDevice newInstance(ObdSensorManager obdSensorManager) {
    return new ConnectObdDevice(obdSensorManager);
  }
}
