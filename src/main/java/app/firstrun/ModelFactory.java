/*
 * Supplies FirstRunTracker objects built from a StorageCache: get pulls the cache from its
 * provider and passes it to newInstance, which calls the tracker constructor. The Singleton scope
 * is only metadata here, because get keeps no instance and builds a new tracker on each call.
 */
package app.firstrun;

import app.persistence.StorageCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelFactory implements Factory<FirstRunTracker> {
  private final Provider<StorageCache> configProvider;

  public ModelFactory(Provider<StorageCache> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FirstRunTracker get() {
    return newInstance(configProvider.get());
  }

  public static ModelFactory create(Provider<StorageCache> configProvider) {
    return new ModelFactory(configProvider);
  }

  public static FirstRunTracker newInstance(StorageCache config) {
    return new FirstRunTracker(config);
  }
}
