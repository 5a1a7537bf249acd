/*
 * Creates TemperatureUnitSettings from a StorageCache. get() fetches the cache from its provider
 * and hands it to newInstance, which calls the constructor.
 */
package app.factory.core;

import app.persistence.StorageCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The class is marked Singleton, yet nothing is cached here. Every get() makes a new
 * TemperatureUnitSettings and asks the provider again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreServiceFactory implements Factory<TemperatureUnitSettings> {
  private final Provider<StorageCache> provider;

  public CoreServiceFactory(Provider<StorageCache> provider) {
    this.provider = provider;
  }

  @Override
  public TemperatureUnitSettings get() {
    return newInstance(provider.get());
  }

  public static CoreServiceFactory create(Provider<StorageCache> provider) {
    return new CoreServiceFactory(provider);
  }

  public static TemperatureUnitSettings newInstance(StorageCache storageCache) {
    return new TemperatureUnitSettings(storageCache);
  }
}
