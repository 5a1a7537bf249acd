/*
 * Builds EventLogInsert objects from a DatabaseManager and a java.time Clock. get() resolves both
 * providers, database first, and newInstance forwards them to the EventLogInsert constructor.
 */
package app.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import app.database.DatabaseManager;

/**
 * No scope is declared, so each get() yields a new EventLogInsert built from whatever
 * DatabaseManager and Clock the providers return at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClockedRepositoryFactory implements Factory<EventLogInsert> {
  private final Provider<DatabaseManager> sourceProvider;

  private final Provider<Clock> clockProvider;

  public ClockedRepositoryFactory(Provider<DatabaseManager> sourceProvider,
      Provider<Clock> clockProvider) {
    this.sourceProvider = sourceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public EventLogInsert get() {
    return newInstance(sourceProvider.get(), clockProvider.get());
  }

  public static ClockedRepositoryFactory create(Provider<DatabaseManager> sourceProvider,
      Provider<Clock> clockProvider) {
    return new ClockedRepositoryFactory(sourceProvider, clockProvider);
  }

  // The order of these parameters fixes the constructor call: database source first, then clock.
  public static EventLogInsert newInstance(DatabaseManager source, Clock clock) {
    return new EventLogInsert(source, clock);
  }
}
