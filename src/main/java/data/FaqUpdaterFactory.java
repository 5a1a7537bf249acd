/*
 * Creates FaqUpdater objects from a FileDeleter and a CacheFileProvider, each taken from a
 * provider. get() resolves both and calls newInstance, which does the construction. The empty
 * scope metadata marks the binding as unscoped.
 */
package data;

import app.storage.CacheFileProvider;
import app.storage.FileDeleter;

import app.di.data.FaqUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqUpdaterFactory implements Factory<FaqUpdater> {
  private final Provider<FileDeleter> repositoryProvider;

  private final Provider<CacheFileProvider> deviceProvider;

  public FaqUpdaterFactory(Provider<FileDeleter> repositoryProvider,
      Provider<CacheFileProvider> deviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public FaqUpdater get() {
    // The deleter is resolved before the cache provider. A new updater is built on every call, and
    // no instance is reused.
    return newInstance(repositoryProvider.get(), deviceProvider.get());
  }

  public static FaqUpdaterFactory create(Provider<FileDeleter> repositoryProvider,
      Provider<CacheFileProvider> deviceProvider) {
    return new FaqUpdaterFactory(repositoryProvider, deviceProvider);
  }

  public static FaqUpdater newInstance(FileDeleter repository, CacheFileProvider device) {
    return new FaqUpdater(repository, device);
  }
}
