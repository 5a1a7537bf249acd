/*
 * Builds BleDeviceManager objects for Dagger from an RxBleClient, a scanner, an RSSI collector, a
 * Clock and a connection manager, each held behind its own provider. The constructor and create
 * only store the five providers, so nothing is resolved until get() runs. newInstance is the
 * shared construction step: get() delegates to it, and callers may also use it with values they
 * already hold.
 */
package app.ble;

import com.polidea.rxandroidble2.RxBleClient;

import cz.obtano.bleconnect.BluetoothConnectionManager;
import cz.obtano.bleconnect.BluetoothScanner;
import cz.obtano.bleconnect.RssiCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here. Nothing in this class caches the result, so each
 * get() builds a fresh BleDeviceManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BleMonitorFactory implements Factory<BleDeviceManager> {
  /**
   * Supplies the RxBleClient despite the field name.
   */
  private final Provider<RxBleClient> configProvider;

  private final Provider<BluetoothScanner> scannerProvider;

  private final Provider<RssiCollector> collectorProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BluetoothConnectionManager> managerProvider;

  public BleMonitorFactory(Provider<RxBleClient> configProvider,
      Provider<BluetoothScanner> scannerProvider, Provider<RssiCollector> collectorProvider,
      Provider<Clock> clockProvider, Provider<BluetoothConnectionManager> managerProvider) {
    this.configProvider = configProvider;
    this.scannerProvider = scannerProvider;
    this.collectorProvider = collectorProvider;
    this.clockProvider = clockProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public BleDeviceManager get() {
    // Each provider is asked once per call, in constructor-parameter order, and whatever it
    // returns, null included, is passed on unchecked.
    return newInstance(configProvider.get(), scannerProvider.get(), collectorProvider.get(), clockProvider.get(), managerProvider.get());
  }

  public static BleMonitorFactory create(Provider<RxBleClient> configProvider,
      Provider<BluetoothScanner> scannerProvider, Provider<RssiCollector> collectorProvider,
      Provider<Clock> clockProvider, Provider<BluetoothConnectionManager> managerProvider) {
    return new BleMonitorFactory(configProvider, scannerProvider, collectorProvider, clockProvider, managerProvider);
  }

  public static BleDeviceManager newInstance(RxBleClient config,
      BluetoothScanner scanner, RssiCollector collector, Clock clock,
      BluetoothConnectionManager manager) {
    return new BleDeviceManager(config, scanner, collector, clock, manager);
  }
}
