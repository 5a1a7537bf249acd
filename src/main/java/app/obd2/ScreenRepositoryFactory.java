/*
 * Builds IsObdDeviceActiveQuery objects for Dagger in the PerScreen scope. get() pulls a
 * SensorStateStore from the provider and passes it to newInstance, which constructs the query.
 * create() wraps a provider in this factory.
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
public final class ScreenRepositoryFactory implements Factory<IsObdDeviceActiveQuery> {
  private final Provider<SensorStateStore> provider;

  public ScreenRepositoryFactory(Provider<SensorStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public IsObdDeviceActiveQuery get() {
    // Because the provider lookup happens here rather than in the constructor, each query receives
    // the store the provider yields at call time.
    return newInstance(provider.get());
  }

  public static ScreenRepositoryFactory create(Provider<SensorStateStore> provider) {
    return new ScreenRepositoryFactory(provider);
  }

  public static IsObdDeviceActiveQuery newInstance(SensorStateStore sensorEventStore) {
    return new IsObdDeviceActiveQuery(sensorEventStore);
  }
}
