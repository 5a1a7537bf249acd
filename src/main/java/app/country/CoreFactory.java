/*
 * Builds a CountryStore from a StorageCache for dependency injection. get pulls the cache from the
 * provider and hands it to newInstance, and callers that already hold a cache can use newInstance
 * directly.
 */
package app.country;

import app.persistence.StorageCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreFactory implements Factory<CountryStore> {
  private final Provider<StorageCache> provider;

  public CoreFactory(Provider<StorageCache> provider) {
    this.provider = provider;
  }

  @Override
  public CountryStore get() {
    // Nothing is cached here, so each call asks the provider for a cache and builds a new store.
    return newInstance(provider.get());
  }

  public static CoreFactory create(Provider<StorageCache> provider) {
    return new CoreFactory(provider);
  }

  public static CountryStore newInstance(StorageCache cache) {
    return new CountryStore(cache);
  }
}
