/*
 * Creates a FirmwareDownloadTask from an Android Context, a FileDownloader and a
 * ProgressListenerRegistry. The three providers are stored at construction and resolved only
 * inside get(), which forwards them, in that order, to newInstance.
 */
package app.download2;

import android.content.Context;

import app.download.FileDownloader;

import app.progress.ProgressListenerRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope value means no scope is recorded for the task, unlike the Singleton factories in
 * app.ble, and get() itself always constructs a new one.
 */
@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ManagerFactory implements Factory<FirmwareDownloadTask> {
  private final Provider<Context> contextProvider;

  private final Provider<FileDownloader> cancelableProvider;

  private final Provider<ProgressListenerRegistry> sensorProvider;

  public ManagerFactory(Provider<Context> contextProvider,
      Provider<FileDownloader> cancelableProvider,
      Provider<ProgressListenerRegistry> sensorProvider) {
    this.contextProvider = contextProvider;
    this.cancelableProvider = cancelableProvider;
    this.sensorProvider = sensorProvider;
  }

  @Override
  public FirmwareDownloadTask get() {
    // Argument order matters: the FileDownloader from cancelableProvider goes second and the
    // registry from sensorProvider third, matching FirmwareDownloadTask's constructor.
    return newInstance(contextProvider.get(), cancelableProvider.get(), sensorProvider.get());
  }

  public static ManagerFactory create(Provider<Context> contextProvider,
      Provider<FileDownloader> cancelableProvider,
      Provider<ProgressListenerRegistry> sensorProvider) {
    return new ManagerFactory(contextProvider, cancelableProvider, sensorProvider);
  }

  public static FirmwareDownloadTask newInstance(Context context, FileDownloader cancelable,
      ProgressListenerRegistry sensor) {
    return new FirmwareDownloadTask(context, cancelable, sensor);
  }
}
