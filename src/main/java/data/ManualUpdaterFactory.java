/*
 * Builds ManualUpdater objects from a FileDeleter and a CacheFileProvider supplied by providers.
 * get() resolves both when called and delegates to newInstance, the only constructor call. create
 * just wraps the providers, so nothing is resolved until get() runs.
 */
package data;

import app.storage.CacheFileProvider;
import app.storage.FileDeleter;

import app.di.data.ManualUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualUpdaterFactory implements Factory<ManualUpdater> {
  private final Provider<FileDeleter> repositoryProvider;

  private final Provider<CacheFileProvider> deviceProvider;

  public ManualUpdaterFactory(Provider<FileDeleter> repositoryProvider,
      Provider<CacheFileProvider> deviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public ManualUpdater get() {
    // Arguments are evaluated in order: the deleter first, then the cache provider. An exception
    // from either means no updater is returned.
    return newInstance(repositoryProvider.get(), deviceProvider.get());
  }

  public static ManualUpdaterFactory create(Provider<FileDeleter> repositoryProvider,
      Provider<CacheFileProvider> deviceProvider) {
    return new ManualUpdaterFactory(repositoryProvider, deviceProvider);
  }

  public static ManualUpdater newInstance(FileDeleter repository, CacheFileProvider device) {
    // Two distinct parameter types keep the compiler checking the argument order against the
    // ManualUpdater constructor.
    return new ManualUpdater(repository, device);
  }
}
