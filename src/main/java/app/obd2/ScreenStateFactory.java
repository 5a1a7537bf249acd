/*
 * Dagger factory for ObdChestClipsStream, scoped by metadata to PerScreen. create() or the
 * constructor captures a Provider of SensorStateStore. Each get() resolves the store and passes it
 * to newInstance, which constructs the stream.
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
public final class ScreenStateFactory implements Factory<ObdChestClipsStream> {
  private final Provider<SensorStateStore> provider;

  public ScreenStateFactory(Provider<SensorStateStore> provider) {
    // Keeping the provider rather than a store means the factory holds no store reference until
    // get() is actually called.
    this.provider = provider;
  }

  @Override
  public ObdChestClipsStream get() {
    return newInstance(provider.get());
  }

  public static ScreenStateFactory create(Provider<SensorStateStore> provider) {
    return new ScreenStateFactory(provider);
  }

  public static ObdChestClipsStream newInstance(SensorStateStore sensorStateStore) {
    return new ObdChestClipsStream(sensorStateStore);
  }
}
