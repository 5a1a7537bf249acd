/*
 * Dagger factory for ObserveHasRegisteredObdDevices under the PerScreen scope. The only input is a
 * SensorStateStore, read from the Provider at each get() call. That store is passed to
 * newInstance, which calls the constructor.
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
public final class ScreenNavigatorFactory implements Factory<ObserveHasRegisteredObdDevices> {
  private final Provider<SensorStateStore> provider;

  /**
   * The constructor stores the provider without calling it. Resolving the store is deferred until
   * get(), so constructing the factory needs no store yet.
   */
  public ScreenNavigatorFactory(Provider<SensorStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public ObserveHasRegisteredObdDevices get() {
    return newInstance(provider.get());
  }

  public static ScreenNavigatorFactory create(Provider<SensorStateStore> provider) {
    return new ScreenNavigatorFactory(provider);
  }

  public static ObserveHasRegisteredObdDevices newInstance(SensorStateStore sensorEventStore) {
    return new ObserveHasRegisteredObdDevices(sensorEventStore);
  }
}
