/*
 * Builds CalraZoDeviceStore instances from a single DatabaseProvider dependency; create() and the
 * constructor only keep the provider, and get() resolves it each time before calling
 * newInstance().
 */
package app.devices;

import app.database2.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for CalraZoDeviceStore. Each get() returns a new store, and the singleton
 * caching comes from the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TripRecorderFactory implements Factory<CalraZoDeviceStore> {
  private final Provider<DatabaseProvider> repositoryProvider;

  public TripRecorderFactory(Provider<DatabaseProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalraZoDeviceStore get() {
    return newInstance(repositoryProvider.get());
  }

  public static TripRecorderFactory create(Provider<DatabaseProvider> repositoryProvider) {
    return new TripRecorderFactory(repositoryProvider);
  }

  /**
   * A caller that already holds a DatabaseProvider can build the store here directly, through the
   * same constructor call that get() uses.
   */
  public static CalraZoDeviceStore newInstance(DatabaseProvider repository) {
    return new CalraZoDeviceStore(repository);
  }
}
