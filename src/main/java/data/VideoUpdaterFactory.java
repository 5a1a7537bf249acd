/*
 * Produces VideoUpdater objects from a FileDeleter and a CacheFileProvider, each resolved from a
 * provider when get() runs. newInstance holds the one constructor call and can be used directly by
 * code that already has both objects.
 */
package data;

import app.storage.CacheFileProvider;
import app.storage.FileDeleter;

import app.di.data.VideoUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoUpdaterFactory implements Factory<VideoUpdater> {
  private final Provider<FileDeleter> repositoryProvider;

  private final Provider<CacheFileProvider> deviceProvider;

  public VideoUpdaterFactory(Provider<FileDeleter> repositoryProvider,
      Provider<CacheFileProvider> deviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public VideoUpdater get() {
    // There is no caching, so each call yields a new VideoUpdater. It may share a deleter or cache
    // provider with others if those providers return shared objects.
    return newInstance(repositoryProvider.get(), deviceProvider.get());
  }

  public static VideoUpdaterFactory create(Provider<FileDeleter> repositoryProvider,
      Provider<CacheFileProvider> deviceProvider) {
    return new VideoUpdaterFactory(repositoryProvider, deviceProvider);
  }

  public static VideoUpdater newInstance(FileDeleter repository, CacheFileProvider device) {
    // The parameters have distinct types, so a change in the VideoUpdater constructor's order
    // shows up here as a compile error.
    return new VideoUpdater(repository, device);
  }
}
