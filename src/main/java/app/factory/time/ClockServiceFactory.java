/*
 * Creates LoggedUserSnapshotWriter objects from an AccountLoginChecker and a java.time.Clock.
 * get() reads both providers, the checker first, and passes the values to newInstance, which calls
 * the constructor.
 */
package app.factory.time;

import account4.AccountLoginChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Singleton appears only as metadata. get() stores nothing, so every call builds a new writer and
 * reads both providers again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClockServiceFactory implements Factory<LoggedUserSnapshotWriter> {
  private final Provider<AccountLoginChecker> serviceProvider;

  private final Provider<Clock> clockProvider;

  public ClockServiceFactory(Provider<AccountLoginChecker> serviceProvider,
      Provider<Clock> clockProvider) {
    this.serviceProvider = serviceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LoggedUserSnapshotWriter get() {
    return newInstance(serviceProvider.get(), clockProvider.get());
  }

  public static ClockServiceFactory create(Provider<AccountLoginChecker> serviceProvider,
      Provider<Clock> clockProvider) {
    return new ClockServiceFactory(serviceProvider, clockProvider);
  }

  /**
   * The parameter order is checker then Clock, the same as the writer constructor. The values are
   * passed on unchecked.
   */
  public static LoggedUserSnapshotWriter newInstance(AccountLoginChecker service, Clock clock) {
    return new LoggedUserSnapshotWriter(service, clock);
  }
}
