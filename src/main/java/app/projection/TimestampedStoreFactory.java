package app.projection;

import app.sync.OldEventCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata; get() itself builds a new scheduler each time unless the
 * component caches this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimestampedStoreFactory implements Factory<RestartScheduler> {
  private final Provider<Clock> clockProvider;

  private final Provider<OldEventCleaner> storageProvider;

  public TimestampedStoreFactory(Provider<Clock> clockProvider,
      Provider<OldEventCleaner> storageProvider) {
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public RestartScheduler get() {
    // Clock is resolved before the cleaner, matching the constructor's parameter order.
    return newInstance(clockProvider.get(), storageProvider.get());
  }

  public static TimestampedStoreFactory create(Provider<Clock> clockProvider,
      Provider<OldEventCleaner> storageProvider) {
    return new TimestampedStoreFactory(clockProvider, storageProvider);
  }

  /**
   * The clock is injected so time can be controlled by whatever is bound for Clock, for example a
   * fixed clock.
   */
  public static RestartScheduler newInstance(Clock clock, OldEventCleaner storage) {
    return new RestartScheduler(clock, storage);
  }
}
