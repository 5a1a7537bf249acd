/*
 * Builds an ObdSensorManager from seven dependencies: an RxBleClient, a DeviceConnectionManager,
 * an AdvertisementPacketParser, a BluetoothConnectionManager, a BluetoothScanner, a SeatListener
 * and an RssiCollector. Providers are stored at construction and read only in get(), which calls
 * each one once and passes the values in that order to the manager's constructor. get() keeps no
 * reference to what it builds, so each call returns a new manager.
 */
package sensor.bluetooth;

import com.pelrano.sensorsafe.data.parser.AdvertisementPacketParser;

import cz.obtano.bleconnect.BluetoothConnectionManager;
import cz.obtano.bleconnect.BluetoothScanner;
import cz.obtano.bleconnect.RssiCollector;

import app.ble.SeatListener;
import app.devices.DeviceConnectionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.polidea.rxandroidble2.RxBleClient;

/**
 * Singleton scope is recorded here, yet nothing in this class keeps the built manager; the Named
 * qualifier marks one of the injected dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ScannerServiceFactory implements Factory<ObdSensorManager> {
  /**
   * Field names do not follow their types: this one supplies the RxBleClient, storageProvider the
   * DeviceConnectionManager and repositoryProvider the SeatListener.
   */
  private final Provider<RxBleClient> settingsProvider;

  private final Provider<DeviceConnectionManager> storageProvider;

  private final Provider<AdvertisementPacketParser> parserProvider;

  private final Provider<BluetoothConnectionManager> connectionManagerProvider;

  private final Provider<BluetoothScanner> scannerProvider;

  private final Provider<SeatListener> repositoryProvider;

  private final Provider<RssiCollector> rssiCollectorProvider;

  public ScannerServiceFactory(
      Provider<RxBleClient> settingsProvider,
      Provider<DeviceConnectionManager> storageProvider,
      Provider<AdvertisementPacketParser> parserProvider,
      Provider<BluetoothConnectionManager> connectionManagerProvider,
      Provider<BluetoothScanner> scannerProvider,
      Provider<SeatListener> repositoryProvider,
      Provider<RssiCollector> rssiCollectorProvider) {
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.parserProvider = parserProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.scannerProvider = scannerProvider;
    this.repositoryProvider = repositoryProvider;
    this.rssiCollectorProvider = rssiCollectorProvider;
  }

  public static ScannerServiceFactory create(
      Provider<RxBleClient> settingsProvider,
      Provider<DeviceConnectionManager> storageProvider,
      Provider<AdvertisementPacketParser> parserProvider,
      Provider<BluetoothConnectionManager> connectionManagerProvider,
      Provider<BluetoothScanner> scannerProvider,
      Provider<SeatListener> repositoryProvider,
      Provider<RssiCollector> rssiCollectorProvider) {
    return new ScannerServiceFactory(settingsProvider, storageProvider, parserProvider, connectionManagerProvider, scannerProvider, repositoryProvider, rssiCollectorProvider);
  }

  public static ObdSensorManager newInstance(RxBleClient settings,
      DeviceConnectionManager storage, AdvertisementPacketParser parser,
      BluetoothConnectionManager connectionManager, BluetoothScanner scanner,
      SeatListener repository, RssiCollector rssiCollector) {
    // Argument order must match the manager's constructor; all seven parameter types differ, so a
    // mismatch would fail to compile.
    return new ObdSensorManager(settings, storage, parser, connectionManager, scanner, repository, rssiCollector);
  }

  @Override
  public ObdSensorManager get() {
    return newInstance(settingsProvider.get(), storageProvider.get(), parserProvider.get(), connectionManagerProvider.get(), scannerProvider.get(), repositoryProvider.get(), rssiCollectorProvider.get());
  }
}
