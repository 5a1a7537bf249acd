/*
 * Produces ScanObdDevicesWithSeconds objects for Dagger from an ObdSensorManager. get() pulls the
 * manager from the provider and constructs the object via newInstance. create() is the static way
 * to wrap a provider in this factory.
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
public final class SensorStoreFactory implements Factory<ScanObdDevicesWithSeconds> {
  private final Provider<ObdSensorManager> provider;

  /**
   * Only the provider is kept here. The manager is looked up lazily in get(), so this factory can
   * be built before the manager exists.
   */
  public SensorStoreFactory(Provider<ObdSensorManager> provider) {
    this.provider = provider;
  }

  @Override
  public ScanObdDevicesWithSeconds get() {
    return newInstance(provider.get());
  }

  public static SensorStoreFactory create(Provider<ObdSensorManager> provider) {
    return new SensorStoreFactory(provider);
  }

  public static ScanObdDevicesWithSeconds newInstance(ObdSensorManager obdSensorManager) {
    return new ScanObdDevicesWithSeconds(obdSensorManager);
  }
}
