/*
 * Dagger factory for the EventRepository that EventSourcingModule.provideSnapshotStore builds from
 * a DatabaseManager and a Clock. get() reads the database manager provider before the clock
 * provider and passes both, in that order, through provideClockedAggregate to the module.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import app.database.DatabaseManager;
import app.journal.EventRepository;

/**
 * Singleton scope appears only as metadata. The factory does not cache, so a repeated get() would
 * call provideSnapshotStore again unless the component wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockedAggregateFactory implements Factory<EventRepository> {
  private final EventSourcingModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Clock> clockProvider;

  public ClockedAggregateFactory(EventSourcingModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public EventRepository get() {
    return provideClockedAggregate(module, databaseManagerProvider.get(), clockProvider.get());
  }

  public static ClockedAggregateFactory create(EventSourcingModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<Clock> clockProvider) {
    return new ClockedAggregateFactory(module, databaseManagerProvider, clockProvider);
  }

  public static EventRepository provideClockedAggregate(EventSourcingModule module,
      DatabaseManager databaseManager, Clock clock) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSnapshotStore(databaseManager, clock));
  }
}
