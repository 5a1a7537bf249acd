/*
 * Supplies ConnectedCalraZoUseCase objects built around a SensorStateStore. get reads the store
 * from its provider and passes it to newInstance, which calls the use case constructor, while
 * create only wraps the provider.
 */
package app.calrazo;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: every get() yields a fresh ConnectedCalraZoUseCase, so no state is shared between
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements Factory<ConnectedCalraZoUseCase> {
  private final Provider<SensorStateStore> sourceProvider;

  public PresenterFactory(Provider<SensorStateStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ConnectedCalraZoUseCase get() {
    // The store comes from the provider on each call, so two use cases share a store only if that
    // provider returns the same one.
    return newInstance(sourceProvider.get());
  }

  public static PresenterFactory create(Provider<SensorStateStore> sourceProvider) {
    return new PresenterFactory(sourceProvider);
  }

  public static ConnectedCalraZoUseCase newInstance(SensorStateStore source) {
    return new ConnectedCalraZoUseCase(source);
  }
}
