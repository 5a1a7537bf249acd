/*
 * Builds a DeviceStorage from an Application, a File and a Clock, each taken from its own
 * provider. get() resolves the three providers in the order application, file, clock and passes
 * them to the static newFileLogger, which calls the constructor directly. Callers that already
 * hold the three values can call newFileLogger themselves and skip the providers.
 */
package app.images;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;
import java.time.Clock;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FileLoggerFactory implements Factory<DeviceStorage> {
  private final Provider<Application> applicationProvider;

  private final Provider<File> fileProvider;

  private final Provider<Clock> clockProvider;

  public FileLoggerFactory(
      Provider<Application> applicationProvider,
      Provider<File> fileProvider,
      Provider<Clock> clockProvider) {
    this.applicationProvider = applicationProvider;
    this.fileProvider = fileProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DeviceStorage get() {
    // Each call resolves all three providers again and returns a new DeviceStorage, since this
    // factory keeps no instance between calls.
    return newFileLogger(applicationProvider.get(), fileProvider.get(), clockProvider.get());
  }

  public static FileLoggerFactory create(
      Provider<Application> applicationProvider,
      Provider<File> fileProvider,
      Provider<Clock> clockProvider) {
    return new FileLoggerFactory(applicationProvider, fileProvider, clockProvider);
  }

  public static DeviceStorage newFileLogger(
      Application application, File file, Clock clock) {
    // The argument order here must match the DeviceStorage constructor, so a change to that
    // constructor has to be mirrored in this line.
    return new DeviceStorage(application, file, clock);
  }
}
