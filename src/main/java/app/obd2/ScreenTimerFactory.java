/*
 * Supplies GetRegisteredObdDevices objects for Dagger under the PerScreen scope. The only
 * dependency, a SensorStateStore, comes from the stored Provider at each get(). That store goes to
 * newInstance, which calls the constructor.
 */
package app.obd2;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The PerScreen value is scope metadata for the component. This class keeps no instance and
 * constructs afresh on every get().
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScreenTimerFactory implements Factory<GetRegisteredObdDevices> {
  private final Provider<SensorStateStore> provider;

  public ScreenTimerFactory(Provider<SensorStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public GetRegisteredObdDevices get() {
    return newInstance(provider.get());
  }

  public static ScreenTimerFactory create(Provider<SensorStateStore> provider) {
    return new ScreenTimerFactory(provider);
  }

  public static GetRegisteredObdDevices newInstance(SensorStateStore sensorEventStore) {
    return new GetRegisteredObdDevices(sensorEventStore);
  }
}
