/*
 * Dagger factory for ConnectObdDeviceByMac. Its single dependency is an ObdSensorManager read from
 * the stored Provider on each get(). That manager is forwarded to newInstance, which calls the
 * constructor and nothing else.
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
public final class SensorServiceFactory implements Factory<ConnectObdDeviceByMac> {
  private final Provider<ObdSensorManager> provider;

  public SensorServiceFactory(Provider<ObdSensorManager> provider) {
    this.provider = provider;
  }

  @Override
  public ConnectObdDeviceByMac get() {
    return newInstance(provider.get());
  }

  public static SensorServiceFactory create(Provider<ObdSensorManager> provider) {
    return new SensorServiceFactory(provider);
  }

  /**
   * Static, so code already holding an ObdSensorManager can construct the object without a factory
   * instance or a provider.
   */
  public static ConnectObdDeviceByMac newInstance(ObdSensorManager sensorService) {
    return new ConnectObdDeviceByMac(sensorService);
  }
}
