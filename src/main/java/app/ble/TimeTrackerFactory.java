/*
 * Creates DeviceEventRecorder objects from a Clock and a DatabaseProvider, resolving both through
 * their providers inside get() and delegating construction to newInstance.
 */
package app.ble;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import app.database2.DatabaseProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimeTrackerFactory implements Factory<DeviceEventRecorder> {
  private final Provider<Clock> clockProvider;

  /**
   * Despite its name, this field supplies a DatabaseProvider, which becomes the recorder's second
   * constructor argument.
   */
  private final Provider<DatabaseProvider> timeSourceProvider;

  public TimeTrackerFactory(Provider<Clock> clockProvider,
      Provider<DatabaseProvider> timeSourceProvider) {
    this.clockProvider = clockProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public DeviceEventRecorder get() {
    // The Clock is fetched first, then the DatabaseProvider, and a fresh recorder is built on
    // every call.
    return newInstance(clockProvider.get(), timeSourceProvider.get());
  }

  public static TimeTrackerFactory create(Provider<Clock> clockProvider,
      Provider<DatabaseProvider> timeSourceProvider) {
    return new TimeTrackerFactory(clockProvider, timeSourceProvider);
  }

  public static DeviceEventRecorder newInstance(Clock clock, DatabaseProvider timeSource) {
    return new DeviceEventRecorder(clock, timeSource);
  }
}
