/*
 * Dagger factory that obtains a BleDeviceController from EventSourcingModule.provideBleManager,
 * feeding it a BleDeviceManager drawn from the provider on each get(). The static create and
 * provideAggregateRepository let a component either hold this factory or call the module directly
 * with a manager it has already resolved.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ble.BleDeviceController;
import app.ble.BleDeviceManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AggregateRepositoryFactory implements Factory<BleDeviceController> {
  private final EventSourcingModule module;

  private final Provider<BleDeviceManager> bleManagerProvider;

  public AggregateRepositoryFactory(EventSourcingModule module,
      Provider<BleDeviceManager> bleManagerProvider) {
    this.module = module;
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public BleDeviceController get() {
    return provideAggregateRepository(module, bleManagerProvider.get());
  }

  public static AggregateRepositoryFactory create(EventSourcingModule module,
      Provider<BleDeviceManager> bleManagerProvider) {
    return new AggregateRepositoryFactory(module, bleManagerProvider);
  }

  public static BleDeviceController provideAggregateRepository(EventSourcingModule module,
      BleDeviceManager bleManager) {
    // When the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so the component never receives null for this binding.
    return Preconditions.checkNotNullFromProvides(module.provideBleManager(bleManager));
  }
}
