/*
 * Creates IsObdDeviceConnected objects for Dagger. Each one wraps a SensorStateStore obtained from
 * the stored Provider. get() performs the lookup and construction through newInstance, and
 * create() builds the factory itself.
 */
package app.obd2;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope value marks this binding as unscoped, so a new IsObdDeviceConnected is made for
 * every request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenPresenterFactory implements Factory<IsObdDeviceConnected> {
  private final Provider<SensorStateStore> provider;

  public ScreenPresenterFactory(Provider<SensorStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public IsObdDeviceConnected get() {
    return newInstance(provider.get());
  }

  public static ScreenPresenterFactory create(Provider<SensorStateStore> provider) {
    return new ScreenPresenterFactory(provider);
  }

  public static IsObdDeviceConnected newInstance(SensorStateStore sensorEventStore) {
    return new IsObdDeviceConnected(sensorEventStore);
  }
}
