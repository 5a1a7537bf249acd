/*
 * Dagger factory for EventPersister. get() resolves a DatabaseManager and passes it, together with
 * the stored EventSourcingModule, to provideAggregateRoot, which calls the module's
 * provideJournalStore. The same module object is reused for every call, while the database manager
 * is requested anew from its provider each time.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.database.DatabaseManager;
import app.journal.EventPersister;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AggregateRootFactory implements Factory<EventPersister> {
  private final EventSourcingModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AggregateRootFactory(EventSourcingModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public EventPersister get() {
    return provideAggregateRoot(module, databaseManagerProvider.get());
  }

  public static AggregateRootFactory create(EventSourcingModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AggregateRootFactory(module, databaseManagerProvider);
  }

  public static EventPersister provideAggregateRoot(EventSourcingModule module,
      DatabaseManager databaseManager) {
    // checkNotNullFromProvides turns a null from provideJournalStore into a NullPointerException
    // here, rather than later at some use site.
    return Preconditions.checkNotNullFromProvides(module.provideJournalStore(databaseManager));
  }
}
