/*
 * Provides GetSingleObdDevice objects built around a SensorStateStore. Each get() call reads the
 * store from the Provider and constructs the object through newInstance. The factory is tagged
 * with the PerScreen scope metadata.
 */
package app.obd2;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScreenSessionFactory implements Factory<GetSingleObdDevice> {
  private final Provider<SensorStateStore> provider;

  public ScreenSessionFactory(Provider<SensorStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public GetSingleObdDevice get() {
    return newInstance(provider.get());
  }

  public static ScreenSessionFactory create(Provider<SensorStateStore> provider) {
    return new ScreenSessionFactory(provider);
  }

  /**
   * Static, so a caller with a store in hand can build the object directly, bypassing both the
   * factory and its provider.
   */
  public static GetSingleObdDevice newInstance(SensorStateStore sensorEventStore) {
    return new GetSingleObdDevice(sensorEventStore);
  }
}
