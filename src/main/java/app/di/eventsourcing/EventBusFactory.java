/*
 * Dagger factory for EventJournal. get() pulls an EventLogInsert from its provider and hands it,
 * with the stored module, to provideEventBus, which returns whatever the module's
 * provideJournalPersister builds.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.journal.EventJournal;
import app.sync.EventLogInsert;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventBusFactory implements Factory<EventJournal> {
  private final EventSourcingModule module;

  private final Provider<EventLogInsert> eventLogInsertProvider;

  public EventBusFactory(EventSourcingModule module,
      Provider<EventLogInsert> eventLogInsertProvider) {
    this.module = module;
    this.eventLogInsertProvider = eventLogInsertProvider;
  }

  @Override
  public EventJournal get() {
    return provideEventBus(module, eventLogInsertProvider.get());
  }

  public static EventBusFactory create(EventSourcingModule module,
      Provider<EventLogInsert> eventLogInsertProvider) {
    return new EventBusFactory(module, eventLogInsertProvider);
  }

  public static EventJournal provideEventBus(EventSourcingModule module,
      EventLogInsert eventLogInsert) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideJournalPersister(eventLogInsert));
  }
}
