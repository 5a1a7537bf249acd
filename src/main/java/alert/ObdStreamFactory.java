/*
 * Builds a CalraZoMonitor from six dependencies, which are resolved through providers on each
 * get() call and passed to newInstance. The constructor and create only store the providers, so
 * nothing is resolved until get() runs. The six results are then requested left to right in
 * constructor order. The monitor is one of the inputs CompositeFactory passes to
 * ObdAnalyzerDispatcher, alongside the ForgottenKidUsAnalyzer that ObdCompositeFactory builds.
 */
package alert;

import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser;

import app.ble.SeatListener;
import app.device3.BluetoothProfileProvider;
import app.di.prefs.NotificationPreferences;
import app.obd2.ConnectObdDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import sensor.bluetooth.ObdSensorManager;

/**
 * Takes the same six dependency types, in the same order, as ObdCompositeFactory but builds
 * CalraZoMonitor. Scope is only recorded, so get() returns a new monitor each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ObdStreamFactory implements Factory<CalraZoMonitor> {
  /**
   * The last three providers use the names alertStoreProvider, policyProvider and loggerProvider
   * for BluetoothProfileProvider, SeatListener and NotificationPreferences. These names do not
   * follow their types, so match by type, not by name.
   */
  private final Provider<ObdSensorManager> scannerProvider;

  private final Provider<ChestClipsObdParser> obdParserProvider;

  private final Provider<ConnectObdDevice> dataStreamProvider;

  private final Provider<BluetoothProfileProvider> alertStoreProvider;

  private final Provider<SeatListener> policyProvider;

  private final Provider<NotificationPreferences> loggerProvider;

  public ObdStreamFactory(Provider<ObdSensorManager> scannerProvider,
      Provider<ChestClipsObdParser> obdParserProvider,
      Provider<ConnectObdDevice> dataStreamProvider,
      Provider<BluetoothProfileProvider> alertStoreProvider,
      Provider<SeatListener> policyProvider,
      Provider<NotificationPreferences> loggerProvider) {
    this.scannerProvider = scannerProvider;
    this.obdParserProvider = obdParserProvider;
    this.dataStreamProvider = dataStreamProvider;
    this.alertStoreProvider = alertStoreProvider;
    this.policyProvider = policyProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CalraZoMonitor get() {
    // If any provider throws, the later ones are never asked and no monitor is built.
    return newInstance(scannerProvider.get(), obdParserProvider.get(), dataStreamProvider.get(), alertStoreProvider.get(), policyProvider.get(), loggerProvider.get());
  }

  public static ObdStreamFactory create(Provider<ObdSensorManager> scannerProvider,
      Provider<ChestClipsObdParser> obdParserProvider,
      Provider<ConnectObdDevice> dataStreamProvider,
      Provider<BluetoothProfileProvider> alertStoreProvider,
      Provider<SeatListener> policyProvider,
      Provider<NotificationPreferences> loggerProvider) {
    return new ObdStreamFactory(scannerProvider, obdParserProvider, dataStreamProvider, alertStoreProvider, policyProvider, loggerProvider);
  }

  /**
   * Order follows the CalraZoMonitor constructor; all six types are distinct, so a mismatch
   * cannot compile.
   */
  public static CalraZoMonitor newInstance(ObdSensorManager scanner,
      ChestClipsObdParser obdParser, ConnectObdDevice dataStream,
      BluetoothProfileProvider alertStore, SeatListener policy,
      NotificationPreferences logger) {
    // This method keeps no state, so calling it twice with the same objects yields two monitors
    // sharing those dependencies.
    return new CalraZoMonitor(scanner, obdParser, dataStream, alertStore, policy, logger);
  }
}
