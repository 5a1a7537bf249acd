/*
 * Dagger factory for DeviceConnectionManager: it keeps providers for a DatabaseProvider and a
 * SeatListener, resolves both on each get(), and hands them to newInstance(), which constructs a
 * new manager.
 */
package app.devices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ble.SeatListener;
import app.database2.DatabaseProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SensorSessionFactory implements Factory<DeviceConnectionManager> {
  private final Provider<DatabaseProvider> repositoryProvider;

  private final Provider<SeatListener> settingsProvider;

  public SensorSessionFactory(Provider<DatabaseProvider> repositoryProvider,
      Provider<SeatListener> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DeviceConnectionManager get() {
    // The repository is resolved before the settings, and both are passed positionally. A new
    // DeviceConnectionManager is built on every call, so any reuse must come from whatever wraps
    // this factory.
    return newInstance(repositoryProvider.get(), settingsProvider.get());
  }

  public static SensorSessionFactory create(Provider<DatabaseProvider> repositoryProvider,
      Provider<SeatListener> settingsProvider) {
    return new SensorSessionFactory(repositoryProvider, settingsProvider);
  }

  public static DeviceConnectionManager newInstance(DatabaseProvider repository,
      SeatListener settings) {
    return new DeviceConnectionManager(repository, settings);
  }
}
