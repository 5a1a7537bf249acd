/*
 * Supplies the Named-qualified BluetoothConnectionManager by calling
 * BluetoothModule.provideNamedBluetoothConnectionManager with an RxBleClient, an
 * AutoconnectConnector and an RssiConnectionWatcher. It takes the same three inputs as
 * BluetoothConnectionManagerFactory but calls a different module method, so the module can shape
 * the two bindings separately. Dependencies are stored as providers and resolved only inside
 * get().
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
public final class BluetoothModule_NamedBluetoothConnectionManagerFactory implements Factory<BluetoothConnectionManager> {
  private final BluetoothModule module;

  /**
   * Provides the RxBleClient given to the module first.
   */
  private final Provider<RxBleClient> stateProvider;

  private final Provider<AutoconnectConnector> connectorProvider;

  /**
   * Provides the RssiConnectionWatcher given to the module last.
   */
  private final Provider<RssiConnectionWatcher> eventBusProvider;

  public BluetoothModule_NamedBluetoothConnectionManagerFactory(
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
    // Each call reads all three providers in argument order and calls the module again. A null
    // return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNamedBluetoothConnectionManager(stateProvider.get(), connectorProvider.get(), eventBusProvider.get()));
  }

  public static BluetoothModule_NamedBluetoothConnectionManagerFactory create(
      BluetoothModule module,
      Provider<RxBleClient> stateProvider,
      Provider<AutoconnectConnector> connectorProvider,
      Provider<RssiConnectionWatcher> eventBusProvider) {
    return new BluetoothModule_NamedBluetoothConnectionManagerFactory(module, stateProvider, connectorProvider, eventBusProvider);
  }

  /**
   * Direct-call form for code that already holds the three instances, with the same null check.
   */
  public static BluetoothConnectionManager provideNamedBluetoothConnectionManager(
      BluetoothModule module,
      RxBleClient stateProvider,
      AutoconnectConnector connector,
      RssiConnectionWatcher eventBus) {
    return Preconditions.checkNotNullFromProvides(module.provideNamedBluetoothConnectionManager(stateProvider, connector, eventBus));
  }
}
