/*
 * Supplies a BluetoothConnectionManager by feeding an RxBleClient, an AutoconnectConnector and an
 * RssiConnectionWatcher into BluetoothModule.provideBluetoothConnectionManager. The three
 * providers are fixed at construction and read only when get() runs, so building the factory does
 * not build its dependencies. Its Named counterpart,
 * BluetoothModule_NamedBluetoothConnectionManagerFactory, takes the same inputs but calls
 * provideNamedBluetoothConnectionManager instead.
 */
package app.injection.factories;

import com.polidea.rxandroidble2.RxBleClient;

import com.pelrano.sensorsafe.injection.module.BluetoothModule;

import cz.obtano.bleconnect.AutoconnectConnector;
import cz.obtano.bleconnect.BluetoothConnectionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import sensor.bluetooth.RssiConnectionWatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BluetoothConnectionManagerFactory implements Factory<BluetoothConnectionManager> {
  private final BluetoothModule module;

  /**
   * Yields the RxBleClient handed to the module as its first argument.
   */
  private final Provider<RxBleClient> stateProvider;

  private final Provider<AutoconnectConnector> connectorProvider;

  /**
   * Yields the RssiConnectionWatcher, which is passed to the module last.
   */
  private final Provider<RssiConnectionWatcher> eventBusProvider;

  public BluetoothConnectionManagerFactory(
      BluetoothModule module,
      Provider<RxBleClient> stateProvider,
      Provider<AutoconnectConnector> connectorProvider,
      Provider<RssiConnectionWatcher> eventBusProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.connectorProvider = connectorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BluetoothConnectionManager get() {
    // Providers are read in argument order: client, then connector, then watcher. A null from the
    // module throws instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothConnectionManager(stateProvider.get(), connectorProvider.get(), eventBusProvider.get()));
  }

  public static BluetoothConnectionManagerFactory create(
      BluetoothModule module,
      Provider<RxBleClient> stateProvider,
      Provider<AutoconnectConnector> connectorProvider,
      Provider<RssiConnectionWatcher> eventBusProvider) {
    return new BluetoothConnectionManagerFactory(module, stateProvider, connectorProvider, eventBusProvider);
  }

  /**
   * Static path for callers that already hold all three instances. It skips the providers but
   * keeps the same null check.
   */
  public static BluetoothConnectionManager provideBluetoothConnectionManager(
      BluetoothModule module,
      RxBleClient stateProvider,
      AutoconnectConnector connector,
      RssiConnectionWatcher eventBus) {
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothConnectionManager(stateProvider, connector, eventBus));
  }
}
