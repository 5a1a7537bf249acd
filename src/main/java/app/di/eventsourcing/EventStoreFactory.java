/*
 * Dagger factory that turns a SeatAggregate into a DeviceEventSink through
 * EventSourcingModule.provideAggregate. Each get() requests the aggregate from its provider and
 * routes it through provideEventStore, which the component may also invoke with a value it already
 * holds.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ble.DeviceEventSink;
import app.ble.SeatAggregate;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventStoreFactory implements Factory<DeviceEventSink> {
  private final EventSourcingModule module;

  private final Provider<SeatAggregate> aggregateProvider;

  public EventStoreFactory(EventSourcingModule module,
      Provider<SeatAggregate> aggregateProvider) {
    this.module = module;
    this.aggregateProvider = aggregateProvider;
  }

  @Override
  public DeviceEventSink get() {
    return provideEventStore(module, aggregateProvider.get());
  }

  public static EventStoreFactory create(EventSourcingModule module,
      Provider<SeatAggregate> aggregateProvider) {
    return new EventStoreFactory(module, aggregateProvider);
  }

  public static DeviceEventSink provideEventStore(EventSourcingModule module,
      SeatAggregate aggregate) {
    // A null return from provideAggregate is rejected with a NullPointerException before it can
    // reach the component.
    return Preconditions.checkNotNullFromProvides(module.provideAggregate(aggregate));
  }
}
