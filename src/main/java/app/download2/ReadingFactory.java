/*
 * Produces FileDownloadTask objects from a FileDownloader and a ProgressListenerRegistry, fetched
 * from two providers at get() time and passed to newInstance.
 */
package app.download2;

import app.download.FileDownloader;

import app.progress.ProgressListenerRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadingFactory implements Factory<FileDownloadTask> {
  /**
   * Despite its field name, this supplies the FileDownloader, which is the first argument to the
   * task.
   */
  private final Provider<FileDownloader> settingsProvider;

  private final Provider<ProgressListenerRegistry> sensorProvider;

  public ReadingFactory(Provider<FileDownloader> settingsProvider,
      Provider<ProgressListenerRegistry> sensorProvider) {
    this.settingsProvider = settingsProvider;
    this.sensorProvider = sensorProvider;
  }

  @Override
  public FileDownloadTask get() {
    // The downloader is resolved before the registry, and neither the factory nor this call keeps
    // a reference to the task it returns.
    return newInstance(settingsProvider.get(), sensorProvider.get());
  }

  public static ReadingFactory create(Provider<FileDownloader> settingsProvider,
      Provider<ProgressListenerRegistry> sensorProvider) {
    return new ReadingFactory(settingsProvider, sensorProvider);
  }

  public static FileDownloadTask newInstance(FileDownloader settings,
      ProgressListenerRegistry sensor) {
    return new FileDownloadTask(settings, sensor);
  }
}
