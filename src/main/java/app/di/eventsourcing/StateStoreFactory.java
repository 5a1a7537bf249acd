/*
 * Dagger factory for StateStore that, unlike the other factories in this package, relies on
 * StateStoreModule rather than EventSourcingModule. get() resolves a StateRepository and passes it
 * to provideStateStore, which returns the result of the module's provideStateStore.
 */
package app.di.eventsourcing;

import app.devicestate.StateStore;
import app.devicestate.StateRepository;

import com.pelrano.sensorsafe.ss3.es.module.StateStoreModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateStoreFactory implements Factory<StateStore> {
  private final StateStoreModule module;

  private final Provider<StateRepository> stateRepositoryProvider;

  public StateStoreFactory(StateStoreModule module,
      Provider<StateRepository> stateRepositoryProvider) {
    this.module = module;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public StateStore get() {
    return provideStateStore(module, stateRepositoryProvider.get());
  }

  public static StateStoreFactory create(StateStoreModule module,
      Provider<StateRepository> stateRepositoryProvider) {
    return new StateStoreFactory(module, stateRepositoryProvider);
  }

  public static StateStore provideStateStore(StateStoreModule module,
      StateRepository repository) {
    // A null StateStore from the module causes a NullPointerException here instead of being handed
    // to the component.
    return Preconditions.checkNotNullFromProvides(module.provideStateStore(repository));
  }
}
