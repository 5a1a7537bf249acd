/*
 * Builds a ForgottenKidUsAnalyzer from six dependencies: an ObdSensorManager, a
 * ChestClipsObdParser, a ConnectObdDevice, a BluetoothProfileProvider, a SeatListener and
 * NotificationPreferences. Each get() call resolves all six providers and hands them to
 * newInstance. Every call therefore builds a new analyzer unless the holder of this factory caches
 * it. The analyzer is one of the inputs CompositeFactory passes to ObdAnalyzerDispatcher.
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
 * The empty qualifier metadata means none of the six parameters is qualified. The Singleton scope
 * is recorded for Dagger but not applied by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ObdCompositeFactory implements Factory<ForgottenKidUsAnalyzer> {
  private final Provider<ObdSensorManager> scannerProvider;

  private final Provider<ChestClipsObdParser> obdParserProvider;

  private final Provider<ConnectObdDevice> dataStreamProvider;

  private final Provider<BluetoothProfileProvider> locationTrackerProvider;

  private final Provider<SeatListener> alertPolicyProvider;

  private final Provider<NotificationPreferences> tripLoggerProvider;

  /**
   * Names like locationTrackerProvider and tripLoggerProvider do not follow their types, which are
   * BluetoothProfileProvider and NotificationPreferences. Go by the declared types when editing.
   */
  public ObdCompositeFactory(Provider<ObdSensorManager> scannerProvider,
      Provider<ChestClipsObdParser> obdParserProvider,
      Provider<ConnectObdDevice> dataStreamProvider,
      Provider<BluetoothProfileProvider> locationTrackerProvider,
      Provider<SeatListener> alertPolicyProvider,
      Provider<NotificationPreferences> tripLoggerProvider) {
    this.scannerProvider = scannerProvider;
    this.obdParserProvider = obdParserProvider;
    this.dataStreamProvider = dataStreamProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.alertPolicyProvider = alertPolicyProvider;
    this.tripLoggerProvider = tripLoggerProvider;
  }

  @Override
  public ForgottenKidUsAnalyzer get() {
    // Providers are resolved left to right. If one throws, the later ones are not resolved and no
    // analyzer is built.
    return newInstance(scannerProvider.get(), obdParserProvider.get(), dataStreamProvider.get(), locationTrackerProvider.get(), alertPolicyProvider.get(), tripLoggerProvider.get());
  }

  public static ObdCompositeFactory create(Provider<ObdSensorManager> scannerProvider,
      Provider<ChestClipsObdParser> obdParserProvider,
      Provider<ConnectObdDevice> dataStreamProvider,
      Provider<BluetoothProfileProvider> locationTrackerProvider,
      Provider<SeatListener> alertPolicyProvider,
      Provider<NotificationPreferences> tripLoggerProvider) {
    return new ObdCompositeFactory(scannerProvider, obdParserProvider, dataStreamProvider, locationTrackerProvider, alertPolicyProvider, tripLoggerProvider);
  }

  /**
   * Order must follow the ForgottenKidUsAnalyzer constructor. ObdStreamFactory takes the same six
   * types in the same order for CalraZoMonitor, so the two stay interchangeable only while both
   * constructors keep this shape.
   */
  public static ForgottenKidUsAnalyzer newInstance(ObdSensorManager scanner,
      ChestClipsObdParser obdParser, ConnectObdDevice dataStream,
      BluetoothProfileProvider locationTracker, SeatListener alertPolicy,
      NotificationPreferences tripLogger) {
    return new ForgottenKidUsAnalyzer(scanner, obdParser, dataStream, locationTracker, alertPolicy, tripLogger);
  }
}
