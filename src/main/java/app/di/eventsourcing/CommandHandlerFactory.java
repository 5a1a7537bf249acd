/*
 * Dagger factory that supplies an EventProjector by passing a StateUpdateDispatcher to
 * EventSourcingModule.provideProjectorManager. get() resolves the dispatcher and delegates to
 * provideCommandHandler, which the component can also call directly with a dispatcher it already
 * holds.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.projection.EventProjector;
import app.projection.StateUpdateDispatcher;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommandHandlerFactory implements Factory<EventProjector> {
  // Held for the factory's lifetime; every get() calls into this same module object.
  private final EventSourcingModule module;

  private final Provider<StateUpdateDispatcher> stateUpdateDispatcherProvider;

  public CommandHandlerFactory(EventSourcingModule module,
      Provider<StateUpdateDispatcher> stateUpdateDispatcherProvider) {
    this.module = module;
    this.stateUpdateDispatcherProvider = stateUpdateDispatcherProvider;
  }

  @Override
  public EventProjector get() {
    return provideCommandHandler(module, stateUpdateDispatcherProvider.get());
  }

  public static CommandHandlerFactory create(EventSourcingModule module,
      Provider<StateUpdateDispatcher> stateUpdateDispatcherProvider) {
    return new CommandHandlerFactory(module, stateUpdateDispatcherProvider);
  }

  public static EventProjector provideCommandHandler(EventSourcingModule module,
      StateUpdateDispatcher stateUpdateDispatcher) {
    // A null from provideProjectorManager becomes a NullPointerException here, so a caller of
    // get() either receives a projector or sees the exception.
    return Preconditions.checkNotNullFromProvides(module.provideProjectorManager(stateUpdateDispatcher));
  }
}
