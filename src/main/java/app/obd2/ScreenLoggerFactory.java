/*
 * Supplies GetRegisteredClips objects built on a SensorStateStore. get() fetches the store through
 * the Provider kept in the single field. It then calls newInstance, which constructs the object
 * with that store. This factory carries the PerScreen scope metadata.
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
public final class ScreenLoggerFactory implements Factory<GetRegisteredClips> {
  private final Provider<SensorStateStore> provider;

  public ScreenLoggerFactory(Provider<SensorStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public GetRegisteredClips get() {
    // No result is cached here. Two calls produce two GetRegisteredClips instances, which may
    // share the same store if the provider returns one.
    return newInstance(provider.get());
  }

  public static ScreenLoggerFactory create(Provider<SensorStateStore> provider) {
    return new ScreenLoggerFactory(provider);
  }

  public static GetRegisteredClips newInstance(SensorStateStore sensorEventStore) {
    return new GetRegisteredClips(sensorEventStore);
  }
}
