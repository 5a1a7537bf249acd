package app.di;

import android.app.AlarmManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

import com.pelrano.sensorsafe.data.parser.AccountParser;
import com.pelrano.sensorsafe.data.parser.AccountParser_Factory;
import com.pelrano.sensorsafe.data.parser.AdvertisementPacketParser_Factory;
import com.pelrano.sensorsafe.data.parser.CarParser;
import com.pelrano.sensorsafe.data.parser.CarParser_Factory;
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser;
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser_Factory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule;
import com.pelrano.sensorsafe.injection.module.CareeModule;
import com.pelrano.sensorsafe.injection.module.FlavorModule;
import com.pelrano.sensorsafe.injection.module.LocationModule;
import com.pelrano.sensorsafe.injection.module.NetworkModule;
import com.pelrano.sensorsafe.injection.module.SS2ServiceModule;
import com.pelrano.sensorsafe.injection.module.ServiceModule;
import com.pelrano.sensorsafe.injection.module.TrackingModule;
import com.pelrano.sensorsafe.service.InternalBluetoothService;
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;
import com.pelrano.sensorsafe.ss3.disablechildalone.ScheduleTimerProviderModule;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;
import com.pelrano.sensorsafe.ss3.es.module.StateStoreModule;
import com.pelrano.sensorsafe.ss3.location.LocationProviderModule;
import com.pelrano.sensorsafe.ss3.notification.module.NotificationProcessorModule;
import com.pelrano.sensorsafe.ss3.tracking.DeviceTrackingProcessorModule;
import com.pelrano.sensorsafe.tools.taste.injection.module.TasteModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.patloew.rxlocation.RxLocation;

import cz.obtano.bleconnect.AutoconnectConnector;
import cz.obtano.bleconnect.BluetoothConnectionManager;
import cz.obtano.bleconnect.BluetoothScanner;
import cz.obtano.bleconnect.RssiCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Entry point for building the service graph. Every instance it produces lives for the lifetime of
 * the one ServiceComponentImpl that build() returns, so two built components share nothing.
 */
@DaggerGenerated
public final class DaggerServiceComponent {
    /**
     * Returns a fresh builder on each call. Only ServiceModule can be supplied; every other module
     * is default-constructed in build().
     */
    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Holds one provider per binding. Providers wrapped in DoubleCheck.provider are lazy,
     * thread-safe singletons for this component: the first get() builds the object and later calls
     * return that same instance. Providers that are not wrapped build a new object on every get().
     */
    private static final class ServiceComponentImpl implements ServiceComponent {
        /**
         * Not memoized. Every get() asks ServiceModule for the context again.
         */
        private Provider<Context> contextProvider;
        private Provider<taste.TasteConfig> tasteConfigProvider;
        private Provider<notificationkit.PermanentNotificationBuilder> permanentNotificationBuilderProvider;
        private Provider<com.polidea.rxandroidble2.RxBleClient> bluetoothStateProvider;
        private Provider<database.AppDatabase> appDatabaseProvider;
        private Provider<Clock> clockProvider;
        private Provider<app.ble.DeviceEventRecorder> deviceEventRecorderProvider;
        private Provider<app.ble.DeviceEventSink> deviceEventSinkProvider;
        private Provider<repository.DeviceRepository> deviceRepositoryProvider;
        private Provider<BluetoothScanner> bluetoothScannerProvider;
        private Provider<AutoconnectConnector> autoconnectConnectorProvider;
        private Provider<RssiCollector> rssiCollectorProvider;
        private Provider<sensor.bluetooth.RssiConnectionWatcher> rssiConnectionWatcherProvider;
        private Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider;
        private Provider<sensor.bluetooth.ObdSensorManager> obdSensorManagerProvider;
        private Provider<CarParser> carParserProvider;
        private Provider<ChestClipsObdParser> chestClipsObdParserProvider;
        private Provider<repository.CarDescriptionRepository> carDescriptionRepositoryProvider;
        private Provider<app.devices.CarRepository> carRepositoryProvider;
        private Provider<AlarmManager> alarmManagerProvider;
        private Provider<NotificationManagerCompat> notificationManagerProvider;
        /**
         * RxLocation is scoped once here and shared by both the location observable and the
         * location provider implementation.
         */
        private Provider<RxLocation> rxLocationProvider;
        /**
         * Unscoped. Every consumer that asks for it, such as the alerts and the driving reporter,
         * receives its own LocationObservable instance.
         */
        private Provider<app.location.LocationObservable> locationObservableProvider;
        private Provider<tracking.Tracker> defaultTrackerProvider;
        private Provider<deviceinfo.DeviceInfo> deviceInfoProvider;
        private Provider<app.di.singleton.UuidGenerator> uuidGeneratorProvider;
        private Provider<installation.InstallationIdStore> installationIdStoreProvider;
        /**
         * Two String bindings, this one and clientIdProvider, plus baseUrlProvider, share the same
         * type. They are kept apart only by which module method feeds them, so swapping them
         * compiles without error but wires the wrong value.
         */
        private Provider<String> trackingTokenProvider;
        private Provider<analytics.AnalyticsClient> analyticsClientProvider;
        private Provider<trackingprops.TrackingProperties> trackingPropertiesProvider;
        /**
         * Shares the Tracker type with defaultTrackerProvider. The tracking dispatcher receives
         * them by position, default first and analytics second.
         */
        private Provider<tracking.Tracker> analyticsTrackerProvider;
        private Provider<app.tracking.TrackingDispatcher> trackingDispatcherProvider;
        private Provider<alert.LeftKidInRunningCarNotificationFactory> leftKidInRunningCarNotificationFactoryProvider;
        private Provider<alert.LeftKidInRunningCarAlert> leftKidInRunningCarAlertProvider;
        private Provider<app.obd2.ConnectObdDevice> connectObdDeviceProvider;
        private Provider<session.SessionState> sessionStateProvider;
        private Provider<session.SessionObserver> sessionObserverProvider;
        private Provider<preferences.PreferenceStore> preferenceStoreProvider;
        private Provider<settings.SettingsRepository> settingsRepositoryProvider;
        private Provider<alert.ForgottenKidUsAnalyzer> forgottenKidUsAnalyzerProvider;
        private Provider<alert.CalraZoMonitor> calraZoMonitorProvider;
        private Provider<alert.ForgottenKidNotificationFactory> forgottenKidNotificationFactoryProvider;
        private Provider<alert.ForgottenKidAlert> forgottenKidAlertProvider;
        private Provider<alert.LowBatteryNotificationFactory> lowBatteryNotificationFactoryProvider;
        private Provider<alert.LowBatteryClipAlert> lowBatteryClipAlertProvider;
        private Provider<alert.ClipCountNotificationFactory> clipCountNotificationFactoryProvider;
        private Provider<alert.NumberOfClipsNotifier> numberOfClipsNotifierProvider;
        private Provider<alert.EmptyBatteryNotificationFactory> emptyBatteryNotificationFactoryProvider;
        private Provider<alert.EmptyBatteryClipAlert> emptyBatteryClipAlertProvider;
        private Provider<alert.DrivingEventReporter> drivingEventReporterProvider;
        private Provider<alert.ConnectedToDifferentCarNotificationFactory> connectedToDifferentCarNotificationFactoryProvider;
        private Provider<alert.ConnectedToDifferentCarNotifier> connectedToDifferentCarNotifierProvider;
        private Provider<trips.TripPreferences> tripPreferencesProvider;
        private Provider<trips.TripStorage> tripStorageProvider;
        private Provider<trips.TripRepository> tripRepositoryProvider;
        private Provider<history.TripHistory> tripHistoryProvider;
        private Provider<alert.RideStopDetector> rideStopDetectorProvider;
        private Provider<alert.ClipRemovalTracker> clipRemovalTrackerProvider;
        private Provider<alert.ObdAnalyzerDispatcher> obdAnalyzerDispatcherProvider;
        private Provider<PowerManager> powerManagerProvider;
        private Provider<app.di.receivers.PowerSavingNotificationFactory> powerSavingNotificationFactoryProvider;
        private Provider<app.bluetooth.KeepAliveManager> keepAliveManagerProvider;
        private Provider<String> clientIdProvider;
        private Provider<String> baseUrlProvider;
        private Provider<caree.CareeConfig> careeConfigProvider;
        private Provider<auth.CareeClient> careeClientProvider;
        private Provider<api.DeviceApi> deviceApiProvider;
        private Provider<sync.DeviceSync> deviceSyncProvider;
        private Provider<eventstore.EventDatabase> eventDatabaseProvider;
        private Provider<events.EventRepositoryImpl> eventRepositoryImplProvider;
        private Provider<app.journal.EventRepository> eventRepositoryProvider;
        private Provider<eventsourcing.EventLog> eventLogProvider;
        private Provider<eventsourcing.SnapshotStore> snapshotStoreProvider;
        /**
         * A second BluetoothConnectionManager, built from the same three inputs as
         * bluetoothConnectionManagerProvider but memoized separately. The state store and the OBD
         * sensor manager therefore never hold the same manager instance.
         */
        private Provider<BluetoothConnectionManager> stateConnectionManagerProvider;
        private Provider<state.BluetoothStateStoreImpl> bluetoothStateStoreImplProvider;
        private Provider<state.BluetoothStateStore> bluetoothStateStoreProvider;
        private Provider<state.NotificationStateStoreImpl> notificationStateStoreImplProvider;
        /**
         * This and notificationSettingsStoreProvider both wrap notificationStateStoreImplProvider.
         * The one scoped impl is exposed under two types, so state written through one is seen
         * through the other.
         */
        private Provider<state.NotificationStateStore> notificationStateStoreProvider;
        private Provider<cache.CachedDeviceStore> cachedDeviceStoreProvider;
        private Provider<state.AppStateImpl> appStateImplProvider;
        private Provider<state.AppState> appStateProvider;
        private Provider<statebus.StateBusImpl> stateBusImplProvider;
        private Provider<statebus.StateBus> stateBusProvider;
        private Provider<app.calrazo.projector.SeatProjectorComponent.Factory> seatProjectorComponentFactoryProvider;
        private Provider<app.calrazo.projector.CalraZoProjectorComponent.Factory> calraZoProjectorComponentFactoryProvider;
        private Provider<app.calrazo.projector.DongleProjectorComponent.Factory> dongleProjectorComponentFactoryProvider;
        private Provider<projector.ProjectorFactory> projectorFactoryProvider;
        private Provider<app.alarm2.SeatAlarmSubcomponent.Factory> seatAlarmSubcomponentFactoryProvider;
        private Provider<app.alarm2.AlarmEventProcessor> alarmEventProcessorProvider;
        private Provider<app.factory.provider.CalraZoBatteryNotificationProjector> calraZoBatteryNotificationProjectorProvider;
        private Provider<app.di.service.TakeBreakManager> takeBreakManagerProvider;
        private Provider<seat.temperature.TrendProjectorSubcomponent.Factory> trendProjectorSubcomponentFactoryProvider;
        private Provider<seat.temperature.ClipTrendTracker> clipTrendTrackerProvider;
        private Provider<temperaturealert.TemperatureAlertProjector> temperatureAlertProjectorProvider;
        private Provider<app.notification.PermanentNotifier> permanentNotifierProvider;
        private Provider<app.notification.BatteryWarningNotifier> batteryWarningNotifierProvider;
        private Provider<AudioManager> audioManagerProvider;
        private Provider<app.notification2.AlarmSoundPlayer> alarmSoundPlayerProvider;
        private Provider<app.notification.TakeBreakNotifier> takeBreakNotifierProvider;
        private Provider<app.notification.TakeBreakHandler> takeBreakHandlerProvider;
        private Provider<app.notification.ClipBuckledNotifier> clipBuckledNotifierProvider;
        private Provider<app.notification.ClipBuckledHandler> clipBuckledHandlerProvider;
        private Provider<app.notification.CriticalTemperatureNotifier> criticalTemperatureNotifierProvider;
        private Provider<app.notification.CriticalTemperatureHandler> criticalTemperatureHandlerProvider;
        private Provider<branding.BrandingResources> brandingResourcesProvider;
        private Provider<notificationprocessor.NotificationTexts> notificationTextsProvider;
        private Provider<app.zensabex.ZensaBexNotifier> zensaBexNotifierProvider;
        private Provider<app.zensabex.FamilyFailureNotifier> familyFailureNotifierProvider;
        private Provider<app.notification.ClipUnbuckledNotifier> clipUnbuckledNotifierProvider;
        private Provider<app.notification.ClipUnbuckledHandler> clipUnbuckledHandlerProvider;
        private Provider<tripnotification.RideFinishedNotifier> rideFinishedNotifierProvider;
        private Provider<tripnotification.RideFinishedHandler> rideFinishedHandlerProvider;
        private Provider<app.notification.ChooseCarNotifier> chooseCarNotifierProvider;
        private Provider<notificationprocessor.NotificationProcessorImpl> notificationProcessorImplProvider;
        private Provider<notificationprocessor.NotificationProcessor> notificationProcessorProvider;
        private Provider<locationprovider.LocationRequestConfig> locationRequestConfigProvider;
        private Provider<locationprovider.LocationProviderImpl> locationProviderImplProvider;
        private Provider<locationprovider.LocationProvider> locationProviderProvider;
        /**
         * All four interceptors share the Interceptor type. The HTTP client factory takes them by
         * position: header, auth, user agent, then logging. Reordering the arguments would change
         * which interceptor fills which slot without any compile error.
         */
        private Provider<http.Interceptor> headerInterceptorProvider;
        private Provider<http.Interceptor> authInterceptorProvider;
        private Provider<http.Interceptor> userAgentInterceptorProvider;
        private Provider<http.Interceptor> loggingInterceptorProvider;
        private Provider<AccountParser> accountParserProvider;
        private Provider<account.AccountRepository> accountRepositoryProvider;
        private Provider<api.AccountApi> accountApiProvider;
        private Provider<app.device3.ForcedLogoutHandler> forcedLogoutHandlerProvider;
        private Provider<http.Authenticator> authenticatorProvider;
        private Provider<http.HttpClient> httpClientProvider;
        private Provider<apiclient.RestClient> restClientProvider;
        private Provider<apiexecutor.RetryPolicy> retryPolicyProvider;
        private Provider<apiexecutor.ApiExecutorImpl> apiExecutorImplProvider;
        private Provider<apiexecutor.ApiExecutor> apiExecutorProvider;
        private Provider<events.ProcessedEventStorage> processedEventStorageProvider;
        private Provider<processing.ProcessedEventLogImpl> processedEventLogImplProvider;
        private Provider<processing.ProcessedEventLog> processedEventLogProvider;
        private Provider<devicetracking.DeviceTrackingProcessorImpl> deviceTrackingProcessorImplProvider;
        private Provider<devicetracking.DeviceTrackingProcessor> deviceTrackingProcessorProvider;
        private Provider<scheduletimer.ScheduleTimerProviderImpl> scheduleTimerProviderImplProvider;
        private Provider<scheduletimer.ScheduleTimerProvider> scheduleTimerProviderProvider;
        private Provider<processing.EventProcessorImpl> eventProcessorImplProvider;
        private Provider<processing.EventProcessor> eventProcessorProvider;
        private Provider<state.NotificationSettingsStore> notificationSettingsStoreProvider;
        /**
         * Lets the anonymous providers and the subcomponent factories hand this component to their
         * children without capturing the enclosing `this` implicitly.
         */
        private final ServiceComponentImpl serviceComponentImpl = this;
        /**
         * Kept as a field because the private factory methods below call ServiceModule directly
         * for the context, outside the provider graph.
         */
        private final ServiceModule serviceModule;

        /**
         * Wiring is split into two methods, but the order is a single sequence. initialize2 reads
         * fields that initialize has already assigned, so the two calls must not be swapped.
         */
        private ServiceComponentImpl(ServiceModule serviceModule, TasteModule tasteModule, FlavorModule flavorModule,
                BluetoothModule bluetoothModule, TrackingModule trackingModule, LocationModule locationModule,
                CareeModule careeModule, NetworkModule networkModule, EventSourcingModule eventSourcingModule,
                StateStoreModule stateStoreModule, NotificationProcessorModule notificationProcessorModule,
                LocationProviderModule locationProviderModule, ApiExecutorModule apiExecutorModule,
                SS2ServiceModule ss2ServiceModule, DeviceTrackingProcessorModule deviceTrackingProcessorModule,
                ScheduleTimerProviderModule scheduleTimerProviderModule) {
            // Assigned before initialize runs, although only the factory methods used later depend
            // on it.
            this.serviceModule = serviceModule;
            initialize(serviceModule, tasteModule, flavorModule, bluetoothModule, trackingModule, locationModule,
                    careeModule, networkModule, eventSourcingModule, stateStoreModule, notificationProcessorModule,
                    locationProviderModule, apiExecutorModule, ss2ServiceModule, deviceTrackingProcessorModule,
                    scheduleTimerProviderModule);
            initialize2(serviceModule, tasteModule, flavorModule, bluetoothModule, trackingModule, locationModule,
                    careeModule, networkModule, eventSourcingModule, stateStoreModule, notificationProcessorModule,
                    locationProviderModule, apiExecutorModule, ss2ServiceModule, deviceTrackingProcessorModule,
                    scheduleTimerProviderModule);
        }

        /**
         * Each create() call captures the provider references it is handed at that moment. A
         * provider field therefore has to be assigned before any later line passes it on. Moving a
         * line above the assignment of one of its inputs would pass null, and the failure would
         * only appear when get() is first called.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(ServiceModule serviceModule, TasteModule tasteModule, FlavorModule flavorModule,
                BluetoothModule bluetoothModule, TrackingModule trackingModule, LocationModule locationModule,
                CareeModule careeModule, NetworkModule networkModule, EventSourcingModule eventSourcingModule,
                StateStoreModule stateStoreModule, NotificationProcessorModule notificationProcessorModule,
                LocationProviderModule locationProviderModule, ApiExecutorModule apiExecutorModule,
                SS2ServiceModule ss2ServiceModule, DeviceTrackingProcessorModule deviceTrackingProcessorModule,
                ScheduleTimerProviderModule scheduleTimerProviderModule) {
            // Left unscoped because the module only returns the context it was built with. Scoping
            // it would add locking and gain nothing.
            contextProvider = modules.ServiceModule_ProvideContextFactory.create(serviceModule);
            tasteConfigProvider = DoubleCheck.provider(
                    tastemodule.TasteModule_ProvideTasteConfigFactory.create(tasteModule, contextProvider));
            permanentNotificationBuilderProvider = DoubleCheck.provider(
                    notificationkit.PermanentNotificationBuilder_Factory.create(tasteConfigProvider, contextProvider));
            bluetoothStateProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideBluetoothStateProviderFactory.create(bluetoothModule, contextProvider));
            // The app database is one instance shared by the device, car, chest clip, account and
            // cache repositories.
            appDatabaseProvider = DoubleCheck.provider(database.AppDatabase_Factory.create(contextProvider));
            clockProvider = DoubleCheck.provider(modules.ServiceModule_ProvideClockFactory.create(serviceModule));
            // The recorder must exist before the sink, and the sink before the device repository.
            // Each one feeds the next.
            deviceEventRecorderProvider = DoubleCheck.provider(
                    state.DeviceEventRecorder_Factory.create(clockProvider, appDatabaseProvider));
            deviceEventSinkProvider = DoubleCheck.provider(
                    modules.SS2ServiceModule_ProvideDeviceEventSinkFactory.create(ss2ServiceModule, deviceEventRecorderProvider));
            deviceRepositoryProvider = DoubleCheck.provider(
                    repository.DeviceRepository_Factory.create(appDatabaseProvider, deviceEventSinkProvider));
            // The scanner depends only on Bluetooth state. The autoconnect connector below needs
            // the scanner, so the scanner must be wired first.
            bluetoothScannerProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideBluetoothScannerFactory.create(bluetoothModule, bluetoothStateProvider));
            autoconnectConnectorProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideAutoconnectConnectorFactory.create(bluetoothModule, bluetoothScannerProvider));
            rssiCollectorProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideRssiCollectorFactory.create(bluetoothModule));
            rssiConnectionWatcherProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideRssiConnectionWatcherFactory.create(bluetoothModule, rssiCollectorProvider));
            // Needs the state provider, the autoconnect connector and the RSSI watcher. All three
            // must already be assigned above this line.
            bluetoothConnectionManagerProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideBluetoothConnectionManagerFactory.create(bluetoothModule,
                            bluetoothStateProvider, autoconnectConnectorProvider, rssiConnectionWatcherProvider));
            // The advertisement parser factory is created inline and unscoped. The sensor manager
            // is the only holder of a parser in this graph.
            obdSensorManagerProvider = DoubleCheck.provider(ble.ObdSensorManager_Factory.create(bluetoothStateProvider,
                    deviceRepositoryProvider, AdvertisementPacketParser_Factory.create(), bluetoothConnectionManagerProvider,
                    bluetoothScannerProvider, deviceEventSinkProvider, rssiCollectorProvider));
            carParserProvider = DoubleCheck.provider(CarParser_Factory.create());
            chestClipsObdParserProvider = DoubleCheck.provider(ChestClipsObdParser_Factory.create(clockProvider));
            carDescriptionRepositoryProvider = DoubleCheck.provider(
                    repository.CarDescriptionRepository_Factory.create(appDatabaseProvider));
            // Combines database access, both parsers, car descriptions and the device event sink.
            // All of them must be assigned before this line.
            carRepositoryProvider = DoubleCheck.provider(repository.CarRepository_Factory.create(appDatabaseProvider,
                    carParserProvider, chestClipsObdParserProvider, carDescriptionRepositoryProvider,
                    deviceEventSinkProvider));
            alarmManagerProvider = DoubleCheck.provider(
                    modules.ServiceModule_ProvideAlarmManagerFactory.create(serviceModule, contextProvider));
            notificationManagerProvider = DoubleCheck.provider(
                    modules.ServiceModule_ProvideNotificationManagerFactory.create(serviceModule, contextProvider));
            rxLocationProvider = DoubleCheck.provider(
                    modules.LocationModule_ProvideRxLocationFactory.create(locationModule, contextProvider));
            // Not memoized, so each alert that receives this provider gets a new
            // LocationObservable over the one shared RxLocation.
            locationObservableProvider = location.LocationObservable_Factory.create(rxLocationProvider, clockProvider);
            defaultTrackerProvider = DoubleCheck.provider(
                    modules.TrackingModule_ProvideDefaultTrackerFactory.create(trackingModule));
            deviceInfoProvider = DoubleCheck.provider(deviceinfo.DeviceInfo_Factory.create(contextProvider));
            uuidGeneratorProvider = DoubleCheck.provider(ids.UuidGenerator_Factory.create());
            // The installation ID store depends on device info and the UUID generator. The
            // analytics client below needs it, so this line has to come first.
            installationIdStoreProvider = DoubleCheck.provider(
                    installation.InstallationIdStore_Factory.create(deviceInfoProvider, uuidGeneratorProvider));
            trackingTokenProvider = DoubleCheck.provider(
                    modules.FlavorModule_ProvideTrackingTokenFactory.create(flavorModule));
            analyticsClientProvider = DoubleCheck.provider(modules.TrackingModule_ProvideAnalyticsClientFactory.create(
                    trackingModule, contextProvider, installationIdStoreProvider, trackingTokenProvider));
            trackingPropertiesProvider = DoubleCheck.provider(
                    trackingprops.TrackingProperties_Factory.create(deviceInfoProvider));
            analyticsTrackerProvider = DoubleCheck.provider(modules.TrackingModule_ProvideAnalyticsTrackerFactory.create(
                    trackingModule, analyticsClientProvider, contextProvider, trackingPropertiesProvider));
            // Argument order matters here because both trackers share one type: default tracker
            // first, analytics tracker second.
            trackingDispatcherProvider = DoubleCheck.provider(modules.TrackingModule_ProvideTrackingDispatcherFactory.create(
                    trackingModule, defaultTrackerProvider, analyticsTrackerProvider));
            // PermissionChecker is created unscoped at every use, so each notification factory
            // gets its own checker.
            leftKidInRunningCarNotificationFactoryProvider = DoubleCheck.provider(
                    alert.LeftKidInRunningCarNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            leftKidInRunningCarAlertProvider = DoubleCheck.provider(alert.LeftKidInRunningCarAlert_Factory.create(
                    contextProvider, notificationManagerProvider, obdSensorManagerProvider, locationObservableProvider,
                    deviceRepositoryProvider, trackingDispatcherProvider, leftKidInRunningCarNotificationFactoryProvider));
            // Unscoped, so the forgotten-kid analyzer and the chest clip monitor each get a
            // separate ConnectObdDevice over the one shared sensor manager.
            connectObdDeviceProvider = obd.ConnectObdDevice_Factory.create(obdSensorManagerProvider);
            sessionStateProvider = DoubleCheck.provider(session.SessionState_Factory.create());
            sessionObserverProvider = DoubleCheck.provider(session.SessionObserver_Factory.create(sessionStateProvider));
            preferenceStoreProvider = DoubleCheck.provider(
                    modules.ServiceModule_ProvidePreferenceStoreFactory.create(serviceModule, contextProvider));
            settingsRepositoryProvider = DoubleCheck.provider(
                    settings.SettingsRepository_Factory.create(preferenceStoreProvider));
            // Takes the same six inputs as calraZoMonitorProvider below, yet the two are
            // memoized separately and are distinct objects.
            forgottenKidUsAnalyzerProvider = DoubleCheck.provider(alert.ForgottenKidUsAnalyzer_Factory.create(
                    obdSensorManagerProvider, chestClipsObdParserProvider, connectObdDeviceProvider,
                    sessionObserverProvider, deviceEventSinkProvider, settingsRepositoryProvider));
            calraZoMonitorProvider = DoubleCheck.provider(alert.CalraZoMonitor_Factory.create(
                    obdSensorManagerProvider, chestClipsObdParserProvider, connectObdDeviceProvider,
                    sessionObserverProvider, deviceEventSinkProvider, settingsRepositoryProvider));
            forgottenKidNotificationFactoryProvider = DoubleCheck.provider(
                    alert.ForgottenKidNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            forgottenKidAlertProvider = DoubleCheck.provider(alert.ForgottenKidAlert_Factory.create(contextProvider,
                    notificationManagerProvider, forgottenKidNotificationFactoryProvider, trackingDispatcherProvider,
                    clockProvider));
            lowBatteryNotificationFactoryProvider = DoubleCheck.provider(
                    alert.LowBatteryNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            lowBatteryClipAlertProvider = DoubleCheck.provider(alert.LowBatteryClipAlert_Factory.create(clockProvider,
                    contextProvider, notificationManagerProvider, trackingDispatcherProvider,
                    lowBatteryNotificationFactoryProvider));
            clipCountNotificationFactoryProvider = DoubleCheck.provider(
                    alert.ClipCountNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            numberOfClipsNotifierProvider = DoubleCheck.provider(alert.NumberOfClipsNotifier_Factory.create(
                    deviceInfoProvider, notificationManagerProvider, clipCountNotificationFactoryProvider, contextProvider,
                    deviceRepositoryProvider));
            emptyBatteryNotificationFactoryProvider = DoubleCheck.provider(
                    alert.EmptyBatteryNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            emptyBatteryClipAlertProvider = DoubleCheck.provider(alert.EmptyBatteryClipAlert_Factory.create(
                    contextProvider, deviceInfoProvider, trackingDispatcherProvider,
                    emptyBatteryNotificationFactoryProvider, notificationManagerProvider));
            drivingEventReporterProvider = DoubleCheck.provider(
                    alert.DrivingEventReporter_Factory.create(trackingDispatcherProvider, locationObservableProvider));
            connectedToDifferentCarNotificationFactoryProvider = DoubleCheck.provider(
                    alert.ConnectedToDifferentCarNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            connectedToDifferentCarNotifierProvider = DoubleCheck.provider(
                    alert.ConnectedToDifferentCarNotifier_Factory.create(contextProvider, clockProvider,
                            notificationManagerProvider, connectedToDifferentCarNotificationFactoryProvider));
            tripPreferencesProvider = DoubleCheck.provider(trips.TripPreferences_Factory.create(preferenceStoreProvider));
            // Trip storage goes through ServiceModule so the module decides the concrete storage.
            // The trip repository and the history are built on top of it in this order.
            tripStorageProvider = DoubleCheck.provider(
                    modules.ServiceModule_ProvideTripStorageFactory.create(serviceModule, tripPreferencesProvider));
            tripRepositoryProvider = DoubleCheck.provider(
                    trips.TripRepository_Factory.create(tripStorageProvider, clockProvider));
            tripHistoryProvider = DoubleCheck.provider(history.TripHistory_Factory.create(tripRepositoryProvider));
            rideStopDetectorProvider = DoubleCheck.provider(
                    alert.RideStopDetector_Factory.create(tripHistoryProvider, clockProvider));
            clipRemovalTrackerProvider = DoubleCheck.provider(alert.ClipRemovalTracker_Factory.create(tripHistoryProvider));
            // The dispatcher takes twelve collaborators by position. Every alert, notifier and
            // detector it receives must already be assigned above this line.
            obdAnalyzerDispatcherProvider = DoubleCheck.provider(alert.ObdAnalyzerDispatcher_Factory.create(
                    carRepositoryProvider, leftKidInRunningCarAlertProvider, forgottenKidUsAnalyzerProvider,
                    calraZoMonitorProvider, forgottenKidAlertProvider, lowBatteryClipAlertProvider,
                    numberOfClipsNotifierProvider, emptyBatteryClipAlertProvider, drivingEventReporterProvider,
                    connectedToDifferentCarNotifierProvider, rideStopDetectorProvider, clipRemovalTrackerProvider));
            powerManagerProvider = DoubleCheck.provider(
                    modules.ServiceModule_ProvidePowerManagerFactory.create(serviceModule, contextProvider));
            powerSavingNotificationFactoryProvider = DoubleCheck.provider(
                    receivers.PowerSavingNotificationFactory_Factory.create(contextProvider,
                            notificationkit.PermissionChecker_Factory.create()));
            // The keep-alive manager has no inputs and is scoped once. The service receives that
            // single instance on every injection.
            keepAliveManagerProvider = DoubleCheck.provider(servicecore.KeepAliveManager_Factory.create());
            clientIdProvider = DoubleCheck.provider(modules.FlavorModule_ProvideClientIdFactory.create(flavorModule));
            baseUrlProvider = DoubleCheck.provider(modules.FlavorModule_ProvideBaseUrlFactory.create(flavorModule));
            // The client ID and base URL come from FlavorModule. The Caree config needs both, so
            // they are wired first.
            careeConfigProvider = DoubleCheck.provider(modules.CareeModule_ProvideCareeConfigFactory.create(careeModule,
                    contextProvider, clientIdProvider, baseUrlProvider));
            careeClientProvider = DoubleCheck.provider(
                    modules.CareeModule_ProvideCareeClientFactory.create(careeModule, contextProvider, careeConfigProvider));
            // Unscoped. Each get() wraps the shared Caree client in a new DeviceApi, though the
            // scoped DeviceSync below holds only the one it was built with.
            deviceApiProvider = api.DeviceApi_Factory.create(careeClientProvider);
            deviceSyncProvider = DoubleCheck.provider(sync.DeviceSync_Factory.create(deviceApiProvider, clockProvider));
            // The event database depends on DeviceSync, which pulls in the Caree client chain.
            // Opening it therefore also builds the network client on first use.
            eventDatabaseProvider = DoubleCheck.provider(
                    eventstore.EventDatabase_Factory.create(contextProvider, deviceSyncProvider));
            // Unscoped on its own. It is only reached through eventRepositoryProvider, which is
            // scoped, so in practice a single impl is built.
            eventRepositoryImplProvider = events.EventRepositoryImpl_Factory.create(eventDatabaseProvider, clockProvider);
            eventRepositoryProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideEventRepositoryFactory.create(eventSourcingModule,
                            eventRepositoryImplProvider));
            eventLogProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideEventLogFactory.create(eventSourcingModule, eventDatabaseProvider));
            snapshotStoreProvider = DoubleCheck.provider(esmodule.EventSourcingModule_ProvideSnapshotStoreFactory.create(
                    eventSourcingModule, eventDatabaseProvider, clockProvider));
            stateConnectionManagerProvider = DoubleCheck.provider(
                    modules.BluetoothModule_ProvideStateConnectionManagerFactory.create(bluetoothModule,
                            bluetoothStateProvider, autoconnectConnectorProvider, rssiConnectionWatcherProvider));
            // Receives stateConnectionManagerProvider, not bluetoothConnectionManagerProvider. See
            // the note on that field.
            bluetoothStateStoreImplProvider = DoubleCheck.provider(state.BluetoothStateStoreImpl_Factory.create(
                    bluetoothStateProvider, bluetoothScannerProvider, rssiCollectorProvider, clockProvider,
                    stateConnectionManagerProvider));
            bluetoothStateStoreProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideBluetoothStateStoreFactory.create(eventSourcingModule,
                            bluetoothStateStoreImplProvider));
            notificationStateStoreImplProvider = DoubleCheck.provider(
                    state.NotificationStateStoreImpl_Factory.create(notificationManagerProvider, contextProvider));
            notificationStateStoreProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideNotificationStateStoreFactory.create(eventSourcingModule,
                            notificationStateStoreImplProvider));
            cachedDeviceStoreProvider = DoubleCheck.provider(cache.CachedDeviceStore_Factory.create(appDatabaseProvider));
            // App state needs the event repository, the log, the snapshot store, both state
            // stores, settings, the clock, the device cache and the session state. It is the last
            // step of the event-sourcing chain in this method.
            appStateImplProvider = DoubleCheck.provider(state.AppStateImpl_Factory.create(eventRepositoryProvider,
                    eventLogProvider, snapshotStoreProvider, bluetoothStateStoreProvider, notificationStateStoreProvider,
                    settingsRepositoryProvider, clockProvider, cachedDeviceStoreProvider, sessionStateProvider));
            appStateProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideAppStateFactory.create(eventSourcingModule, appStateImplProvider));
            stateBusImplProvider = DoubleCheck.provider(statebus.StateBusImpl_Factory.create());
            stateBusProvider = DoubleCheck.provider(
                    esmodule.StateStoreModule_ProvideStateBusFactory.create(stateStoreModule, stateBusImplProvider));
            // Returns a new factory on every get(). The factory holds only this component, so
            // building a fresh one per call is cheap and keeps no state.
            seatProjectorComponentFactoryProvider = new Provider<app.calrazo.projector.SeatProjectorComponent.Factory>() {
                @Override
                public app.calrazo.projector.SeatProjectorComponent.Factory get() {
                    return new SeatProjectorComponentFactoryImpl(serviceComponentImpl);
                }
            };
            calraZoProjectorComponentFactoryProvider = new Provider<app.calrazo.projector.CalraZoProjectorComponent.Factory>() {
                @Override
                public app.calrazo.projector.CalraZoProjectorComponent.Factory get() {
                    return new CalraZoProjectorComponentFactoryImpl(serviceComponentImpl);
                }
            };
            dongleProjectorComponentFactoryProvider = new Provider<app.calrazo.projector.DongleProjectorComponent.Factory>() {
                @Override
                public app.calrazo.projector.DongleProjectorComponent.Factory get() {
                    return new DongleProjectorComponentFactoryImpl(serviceComponentImpl);
                }
            };
            // Unscoped. Each get() builds a new ProjectorFactory, but the event processor that
            // consumes it is scoped, so it holds one.
            projectorFactoryProvider = projector.ProjectorFactory_Factory.create(seatProjectorComponentFactoryProvider,
                    calraZoProjectorComponentFactoryProvider, dongleProjectorComponentFactoryProvider);
            // Each SeatAlarmSubcomponent the factory creates is bound to a single seat identifier.
            // Reducers for different seats do not share state.
            seatAlarmSubcomponentFactoryProvider = new Provider<app.alarm2.SeatAlarmSubcomponent.Factory>() {
                @Override
                public app.alarm2.SeatAlarmSubcomponent.Factory get() {
                    return new SeatAlarmSubcomponentFactoryImpl(serviceComponentImpl);
                }
            };
            // AlarmPolicy is built inline and unscoped, so each new AlarmEventProcessor gets its
            // own policy.
            alarmEventProcessorProvider = alarm.AlarmEventProcessor_Factory.create(uuidGeneratorProvider,
                    seatAlarmSubcomponentFactoryProvider, alarm.AlarmPolicy_Factory.create());
            calraZoBatteryNotificationProjectorProvider = battery.CalraZoBatteryNotificationProjector_Factory.create(
                    battery.CalraZoBatteryLevelClassifier_Factory.create());
            takeBreakManagerProvider = takebreak.TakeBreakManager_Factory.create(
                    takebreak.TakeBreakSubProjector_Factory.create());
            // Subcomponents from this factory carry the trend config given to create(). A
            // different config means a separate subcomponent.
            trendProjectorSubcomponentFactoryProvider = new Provider<seat.temperature.TrendProjectorSubcomponent.Factory>() {
                @Override
                public seat.temperature.TrendProjectorSubcomponent.Factory get() {
                    return new TrendProjectorSubcomponentFactoryImpl(serviceComponentImpl);
                }
            };
            clipTrendTrackerProvider = temperature.ClipTrendTracker_Factory.create(trendProjectorSubcomponentFactoryProvider);
            temperatureAlertProjectorProvider = temperaturealert.TemperatureAlertProjector_Factory.create(
                    temperature.TemperatureLevelProjector_Factory.create());
            permanentNotifierProvider = DoubleCheck.provider(notifier.PermanentNotifier_Factory.create(
                    notificationManagerProvider, permanentNotificationBuilderProvider, contextProvider));
            batteryWarningNotifierProvider = DoubleCheck.provider(notifier.BatteryWarningNotifier_Factory.create(
                    notificationManagerProvider, notificationkit.PermissionChecker_Factory.create(), contextProvider));
            audioManagerProvider = DoubleCheck.provider(
                    modules.ServiceModule_ProvideAudioManagerFactory.create(serviceModule, contextProvider));
            alarmSoundPlayerProvider = DoubleCheck.provider(
                    notificationkit.AlarmSoundPlayer_Factory.create(contextProvider, audioManagerProvider));
            // Left unscoped on purpose. The only consumer reaches it through
            // takeBreakHandlerProvider, which adds the scope.
            takeBreakNotifierProvider = notifier.TakeBreakNotifier_Factory.create(notificationManagerProvider,
                    alarmSoundPlayerProvider, notificationkit.PermissionChecker_Factory.create(), contextProvider);
            // The notifier is scoped once and exposed under its handler type.
            takeBreakHandlerProvider = DoubleCheck.provider((Provider) takeBreakNotifierProvider);
        }

        /**
         * Continues the wiring that initialize started. It relies on notificationManagerProvider,
         * alarmSoundPlayerProvider, tripHistoryProvider, careeClientProvider and others that
         * initialize has already assigned.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize2(ServiceModule serviceModule, TasteModule tasteModule, FlavorModule flavorModule,
                BluetoothModule bluetoothModule, TrackingModule trackingModule, LocationModule locationModule,
                CareeModule careeModule, NetworkModule networkModule, EventSourcingModule eventSourcingModule,
                StateStoreModule stateStoreModule, NotificationProcessorModule notificationProcessorModule,
                LocationProviderModule locationProviderModule, ApiExecutorModule apiExecutorModule,
                SS2ServiceModule ss2ServiceModule, DeviceTrackingProcessorModule deviceTrackingProcessorModule,
                ScheduleTimerProviderModule scheduleTimerProviderModule) {
            // Same pattern as the take-break handler. The notifier provider is unscoped and the
            // handler provider wrapped around it is the scoped one. Asking for the notifier type
            // directly would give a different instance from the handler.
            clipBuckledNotifierProvider = notifier.ClipBuckledNotifier_Factory.create(notificationManagerProvider,
                    notificationkit.PermissionChecker_Factory.create(), contextProvider);
            clipBuckledHandlerProvider = DoubleCheck.provider((Provider) clipBuckledNotifierProvider);
            criticalTemperatureNotifierProvider = notifier.CriticalTemperatureNotifier_Factory.create(
                    notificationManagerProvider, contextProvider, alarmSoundPlayerProvider,
                    notificationkit.PermissionChecker_Factory.create());
            criticalTemperatureHandlerProvider = DoubleCheck.provider((Provider) criticalTemperatureNotifierProvider);
            // Branding needs the taste config scoped in initialize. The notification texts below
            // depend on branding.
            brandingResourcesProvider = DoubleCheck.provider(
                    branding.BrandingResources_Factory.create(tasteConfigProvider, contextProvider));
            // Unscoped. The scoped child-alone notifier holds one texts instance, while
            // dashboardPresenter builds another directly through notificationTexts().
            notificationTextsProvider = notificationprocessor.NotificationTexts_Factory.create(contextProvider,
                    brandingResourcesProvider, clockProvider);
            // Every collaborator is passed by position, and ZensaBexAlarmScheduler and
            // PermissionChecker are created inline. Both objects are private to this notifier.
            zensaBexNotifierProvider = DoubleCheck.provider(zensabex.ZensaBexNotifier_Factory.create(
                    contextProvider, notificationManagerProvider, alarmSoundPlayerProvider, notificationTextsProvider,
                    alarmManagerProvider, clockProvider, zensabex.ZensaBexAlarmScheduler_Factory.create(),
                    notificationkit.PermissionChecker_Factory.create()));
            familyFailureNotifierProvider = DoubleCheck.provider(zensabex.FamilyFailureNotifier_Factory.create(
                    notificationManagerProvider, notificationkit.PermissionChecker_Factory.create(), contextProvider));
            clipUnbuckledNotifierProvider = notifier.ClipUnbuckledNotifier_Factory.create(notificationManagerProvider,
                    contextProvider, alarmSoundPlayerProvider, notificationkit.PermissionChecker_Factory.create());
            clipUnbuckledHandlerProvider = DoubleCheck.provider((Provider) clipUnbuckledNotifierProvider);
            rideFinishedNotifierProvider = tripnotification.RideFinishedNotifier_Factory.create(tripHistoryProvider);
            rideFinishedHandlerProvider = DoubleCheck.provider((Provider) rideFinishedNotifierProvider);
            chooseCarNotifierProvider = DoubleCheck.provider(notifier.ChooseCarNotifier_Factory.create(
                    notificationManagerProvider, notificationkit.PermissionChecker_Factory.create(), contextProvider));
            // The raw casts let notifiers whose provider type differs from the parameter type fill
            // the processor's slots. Positions must match the constructor's parameter order,
            // because several slots share a type after the cast.
            notificationProcessorImplProvider = DoubleCheck.provider(
                    notificationprocessor.NotificationProcessorImpl_Factory.create((Provider) permanentNotifierProvider,
                            (Provider) batteryWarningNotifierProvider, takeBreakHandlerProvider,
                            clipBuckledHandlerProvider, criticalTemperatureHandlerProvider,
                            (Provider) zensaBexNotifierProvider, (Provider) familyFailureNotifierProvider,
                            clipUnbuckledHandlerProvider, rideFinishedHandlerProvider, chooseCarNotifierProvider));
            notificationProcessorProvider = DoubleCheck.provider(
                    notificationmodule.NotificationProcessorModule_ProvideNotificationProcessorFactory.create(
                            notificationProcessorModule, notificationProcessorImplProvider));
            locationRequestConfigProvider = locationprovider.LocationProviderModule_ProvideLocationRequestConfigFactory
                    .create(locationProviderModule);
            locationProviderImplProvider = DoubleCheck.provider(locationprovider.LocationProviderImpl_Factory.create(
                    rxLocationProvider, clockProvider, locationRequestConfigProvider));
            locationProviderProvider = DoubleCheck.provider(
                    locationprovider.LocationProviderModule_ProvideLocationProviderFactory.create(locationProviderModule,
                            locationProviderImplProvider));
            headerInterceptorProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideHeaderInterceptorFactory.create(networkModule));
            // The auth interceptor draws on the Caree client, so the Caree chain from initialize
            // must already be in place.
            authInterceptorProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideAuthInterceptorFactory.create(networkModule, careeClientProvider));
            userAgentInterceptorProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideUserAgentInterceptorFactory.create(networkModule));
            loggingInterceptorProvider = DoubleCheck.provider(
                    modules.NetworkModule_ProvideLoggingInterceptorFactory.create(networkModule));
            accountParserProvider = DoubleCheck.provider(AccountParser_Factory.create());
            accountRepositoryProvider = DoubleCheck.provider(account.AccountRepository_Factory.create(
                    accountParserProvider, careeClientProvider, deviceInfoProvider, appDatabaseProvider,
                    preferenceStoreProvider));
            // Unscoped. Each get() builds a new AccountApi over the shared client and repository.
            accountApiProvider = api.AccountApi_Factory.create(careeClientProvider, accountRepositoryProvider);
            // The forced logout handler needs accountApiProvider. The authenticator needs the
            // handler, and the HTTP client needs the authenticator. These lines must stay in that
            // order.
            forcedLogoutHandlerProvider = DoubleCheck.provider(session.ForcedLogoutHandler_Factory.create(
                    contextProvider, careeClientProvider, accountApiProvider));
            authenticatorProvider = DoubleCheck.provider(modules.NetworkModule_ProvideAuthenticatorFactory.create(
                    networkModule, careeClientProvider, forcedLogoutHandlerProvider));
            // Interceptor arguments go by position: header, auth, user agent, logging, then the
            // authenticator.
            httpClientProvider = DoubleCheck.provider(apiexecutor.ApiExecutorModule_ProvideHttpClientFactory.create(
                    apiExecutorModule, headerInterceptorProvider, authInterceptorProvider, userAgentInterceptorProvider,
                    loggingInterceptorProvider, authenticatorProvider));
            restClientProvider = DoubleCheck.provider(apiexecutor.ApiExecutorModule_ProvideRestClientFactory.create(
                    apiExecutorModule, httpClientProvider, baseUrlProvider));
            // Unscoped. Only the scoped ApiExecutorImpl consumes it, so one policy is held in
            // practice.
            retryPolicyProvider = apiexecutor.ApiExecutorModule_ProvideRetryPolicyFactory.create(apiExecutorModule);
            apiExecutorImplProvider = DoubleCheck.provider(
                    apiexecutor.ApiExecutorImpl_Factory.create(restClientProvider, clockProvider, retryPolicyProvider));
            apiExecutorProvider = DoubleCheck.provider(apiexecutor.ApiExecutorModule_ProvideApiExecutorFactory.create(
                    apiExecutorModule, apiExecutorImplProvider));
            // Unscoped storage over the shared event database. Only the scoped processed-event log
            // consumes it.
            processedEventStorageProvider = events.ProcessedEventStorage_Factory.create(eventDatabaseProvider,
                    clockProvider);
            processedEventLogImplProvider = DoubleCheck.provider(
                    processing.ProcessedEventLogImpl_Factory.create(clockProvider, processedEventStorageProvider));
            processedEventLogProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideProcessedEventLogFactory.create(eventSourcingModule,
                            processedEventLogImplProvider));
            deviceTrackingProcessorImplProvider = DoubleCheck.provider(
                    devicetracking.DeviceTrackingProcessorImpl_Factory.create(trackingDispatcherProvider));
            deviceTrackingProcessorProvider = DoubleCheck.provider(
                    devicetracking.DeviceTrackingProcessorModule_ProvideDeviceTrackingProcessorFactory.create(
                            deviceTrackingProcessorModule, deviceTrackingProcessorImplProvider));
            scheduleTimerProviderImplProvider = DoubleCheck.provider(
                    scheduletimer.ScheduleTimerProviderImpl_Factory.create(clockProvider));
            scheduleTimerProviderProvider = DoubleCheck.provider(
                    scheduletimer.ScheduleTimerProviderModule_ProvideScheduleTimerProviderFactory.create(
                            scheduleTimerProviderModule, scheduleTimerProviderImplProvider));
            // The event processor takes twenty-one collaborators by position. The projectors
            // created inline here are unscoped and belong to this processor alone. Every provider
            // argument must be assigned above this line.
            eventProcessorImplProvider = DoubleCheck.provider(processing.EventProcessorImpl_Factory.create(
                    stateBusProvider, projectorFactoryProvider, carprojection.CarProjector_Factory.create(),
                    alarmEventProcessorProvider, alarmprojection.AlarmProjector_Factory.create(),
                    calraZoBatteryNotificationProjectorProvider, buckleprojection.BuckleProjector_Factory.create(),
                    connectionprojection.ConnectionProjector_Factory.create(), takeBreakManagerProvider,
                    clipTrendTrackerProvider, temperatureAlertProjectorProvider,
                    rideprojection.RideProjector_Factory.create(), locationprojection.LocationProjector_Factory.create(),
                    childaloneprojection.ZensaBexProjector_Factory.create(),
                    settingsprojection.SettingsProjector_Factory.create(), notificationProcessorProvider,
                    locationProviderProvider, apiExecutorProvider, processedEventLogProvider,
                    deviceTrackingProcessorProvider, scheduleTimerProviderProvider));
            eventProcessorProvider = DoubleCheck.provider(esmodule.EventSourcingModule_ProvideEventProcessorFactory.create(
                    eventSourcingModule, eventProcessorImplProvider));
            // Wraps the same NotificationStateStoreImpl as notificationStateStoreProvider, so both
            // expose one shared instance.
            notificationSettingsStoreProvider = DoubleCheck.provider(
                    esmodule.EventSourcingModule_ProvideNotificationSettingsStoreFactory.create(eventSourcingModule,
                            notificationStateStoreImplProvider));
        }

        /**
         * Injects the service's members in a fixed order. The two presenter methods build new
         * object trees on every call, so injecting the same service twice replaces its presenters
         * and receivers with new instances rather than reusing them.
         */
        @CanIgnoreReturnValue
        private InternalBluetoothService injectService(InternalBluetoothService service) {
            servicecore.InternalBluetoothService_MembersInjector.injectPermanentNotificationBuilder(service,
                    permanentNotificationBuilderProvider.get());
            servicecore.InternalBluetoothService_MembersInjector.injectObdServicePresenter(service,
                    deviceConnectionPresenter());
            // A new receiver is built for each injection, with no dependencies from the graph.
            servicecore.InternalBluetoothService_MembersInjector.injectServiceReceiver(service,
                    new app.di.receivers.AutoReconnectReceiver());
            servicecore.InternalBluetoothService_MembersInjector.injectPowerSavingReceiver(service,
                    powerSaveModeReceiver());
            servicecore.InternalBluetoothService_MembersInjector.injectDontKillMyApp(service,
                    keepAliveManagerProvider.get());
            servicecore.InternalBluetoothService_MembersInjector.injectSs3ServicePresenter(service, dashboardPresenter());
            return service;
        }

        /**
         * The factory methods below build a new use case or action on each call. Only the
         * repositories, managers and clock they pull from scoped providers are shared.
         */
        private app.usecase.DeleteObdDeviceUseCase deleteObdDeviceUseCase() {
            return new app.usecase.DeleteObdDeviceUseCase(deviceRepositoryProvider.get());
        }

        private app.device2.ClearAllDevicesAction clearAllDevicesAction() {
            return new app.device2.ClearAllDevicesAction(deviceRepositoryProvider.get());
        }

        private sensor.actions.SensorActionUseCase sensorActionUseCase() {
            return new sensor.actions.SensorActionUseCase(obdAnalyzerDispatcherProvider.get(), deviceRepositoryProvider.get());
        }

        private bluetooth.RegisterCalraZoInternalCompletable registerCalraZoInternalCompletable() {
            return new bluetooth.RegisterCalraZoInternalCompletable(calraZoRepository());
        }

        private app.device2.ConnectObdDeviceAction connectObdDeviceAction() {
            return new app.device2.ConnectObdDeviceAction(obdSensorManagerProvider.get());
        }

        private app.obd2.WriteVehicleTypeBytes writeVehicleTypeBytes() {
            return new app.obd2.WriteVehicleTypeBytes(obdSensorManagerProvider.get());
        }

        private app.obd2.ReadCarFromVin readCarFromVin() {
            return new app.obd2.ReadCarFromVin(obdSensorManagerProvider.get(), carParserProvider.get(),
                    carRepositoryProvider.get());
        }

        /**
         * Calls autoConnectScheduler(), which builds a new scheduler. It is not the same object as
         * the one in SaveDeviceAndScheduleAutoConnectAction.
         */
        private app.device2.RemoveDeviceAndCancelAlarmAction removeDeviceAndCancelAlarmAction() {
            return new app.device2.RemoveDeviceAndCancelAlarmAction(deviceRepositoryProvider.get(),
                    obdSensorManagerProvider.get(), autoConnectScheduler(), clockProvider.get());
        }

        private bluetooth.GetRegisteredChestClipsFlowable getRegisteredChestClipsFlowable() {
            return new bluetooth.GetRegisteredChestClipsFlowable(calraZoRepository());
        }

        private app.usecase.LoadChestClipsUseCase loadChestClipsUseCase() {
            return new app.usecase.LoadChestClipsUseCase(deviceRepositoryProvider.get());
        }

        private app.device2.SaveDeviceAndScheduleAutoConnectAction saveDeviceAndScheduleAutoConnectAction() {
            return new app.device2.SaveDeviceAndScheduleAutoConnectAction(deviceRepositoryProvider.get(),
                    autoConnectScheduler());
        }

        private app.firmware2.SensorStoreUpdateTask sensorStoreUpdateTask() {
            return new app.firmware2.SensorStoreUpdateTask(deviceRepositoryProvider.get());
        }

        /**
         * Takes the context straight from ServiceModule instead of through contextProvider. Both
         * routes call the same module method.
         */
        private app.alarm.AutoConnectScheduler autoConnectScheduler() {
            return new app.alarm.AutoConnectScheduler(
                    modules.ServiceModule_ProvideContextFactory.provideContext(serviceModule), alarmManagerProvider.get());
        }

        /**
         * Each call builds a new CalraZoRepository. The register, unregister and query objects
         * in the presenter each hold their own, all over the same database and sink.
         */
        private repository.CalraZoRepository calraZoRepository() {
            return new repository.CalraZoRepository(appDatabaseProvider.get(), deviceEventSinkProvider.get());
        }

        private app.device2.IsDeviceStoredCheck isDeviceStoredCheck() {
            return new app.device2.IsDeviceStoredCheck(deviceRepositoryProvider.get());
        }

        private app.car.CarDetailListSource carDetailListSource() {
            return new app.car.CarDetailListSource(appDatabaseProvider.get());
        }

        private app.device2.CarConnectionStatusUseCase carConnectionStatusUseCase() {
            return new app.device2.CarConnectionStatusUseCase(obdSensorManagerProvider.get());
        }

        /**
         * Reads the context straight from ServiceModule, like autoConnectScheduler().
         */
        private notificationprocessor.NotificationTimeFormatter notificationTimeFormatter() {
            return new notificationprocessor.NotificationTimeFormatter(
                    modules.ServiceModule_ProvideContextFactory.provideContext(serviceModule), clockProvider.get());
        }

        private app.obd2.ObdSystemSummaryStream obdSystemSummaryStream() {
            return new app.obd2.ObdSystemSummaryStream(obdSensorManagerProvider.get(), carRepositoryProvider.get(),
                    deviceRepositoryProvider.get(), deviceEventSinkProvider.get());
        }

        private app.obd2.ObdAdapterStateStream obdAdapterStateStream() {
            return new app.obd2.ObdAdapterStateStream(obdSensorManagerProvider.get());
        }

        private app.device2.UpdateDeviceTypeInStoreAction updateDeviceTypeInStoreAction() {
            return new app.device2.UpdateDeviceTypeInStoreAction(deviceRepositoryProvider.get(), carRepositoryProvider.get());
        }

        private bluetooth.UnregisterCalraZoInternalCompletable unregisterCalraZoInternalCompletable() {
            return new bluetooth.UnregisterCalraZoInternalCompletable(calraZoRepository());
        }

        private app.usecase.LoadCarUseCase loadCarUseCase() {
            return new app.usecase.LoadCarUseCase(carRepositoryProvider.get());
        }

        private bluetooth.UnifyCarDescriptionsCompletable unifyCarDescriptionsCompletable() {
            return new bluetooth.UnifyCarDescriptionsCompletable(carRepositoryProvider.get());
        }

        private app.device2.RemoveDeviceAction removeDeviceAction() {
            return new app.device2.RemoveDeviceAction(deviceRepositoryProvider.get());
        }

        private sensors.DeviceStoreCleaner deviceStoreCleaner() {
            return new sensors.DeviceStoreCleaner(deviceRepositoryProvider.get());
        }

        private app.device2.SensorDevicePairsObservable sensorDevicePairsObservable() {
            return new app.device2.SensorDevicePairsObservable(deviceRepositoryProvider.get());
        }

        private app.device2.SensorDevicesObservable sensorDevicesObservable() {
            return new app.device2.SensorDevicesObservable(deviceRepositoryProvider.get());
        }

        /**
         * Builds the whole object tree for the presenter on each call. The argument list is
         * positional and long, and adjacent arguments such as the two sensor-device observables
         * have different types, so a type change there would fail to compile instead of silently
         * swapping.
         */
        private app.bluetooth.DeviceConnectionPresenter deviceConnectionPresenter() {
            return new app.bluetooth.DeviceConnectionPresenter(obdAdapterStateStream(), sensorDevicesObservable(),
                    readCarFromVin(), clearAllDevicesAction(), loadCarUseCase(), obdSystemSummaryStream(),
                    unifyCarDescriptionsCompletable(), carConnectionStatusUseCase(),
                    saveDeviceAndScheduleAutoConnectAction(), sensorDevicesSingle(), sensorActionUseCase(),
                    removeDeviceAction(), carDetailListSource(), deleteObdDeviceUseCase(), loadChestClipsUseCase(),
                    deviceStoreCleaner(), registerCalraZoInternalCompletable(),
                    unregisterCalraZoInternalCompletable(), connectObdDeviceAction(), sensorStoreUpdateTask(),
                    removeDeviceAndCancelAlarmAction(), sensorDevicePairsObservable(), isDeviceStoredCheck(),
                    writeVehicleTypeBytes(), clockProvider.get(), sessionObserverProvider.get(),
                    updateDeviceTypeInStoreAction(), trackingDispatcherProvider.get(), getRegisteredChestClipsFlowable(),
                    deviceRepositoryProvider.get());
        }

        /**
         * Pulls the scoped event-sourcing singletons and builds new notification texts and a new
         * time formatter for this presenter only.
         */
        private app.dashboard.DashboardPresenter dashboardPresenter() {
            return new app.dashboard.DashboardPresenter(appStateProvider.get(), eventProcessorProvider.get(),
                    eventRepositoryProvider.get(), notificationTexts(), notificationTimeFormatter(),
                    zensaBexNotifierProvider.get(), locationProviderProvider.get(), stateBusProvider.get(),
                    deviceEventRecorderProvider.get(), apiExecutorProvider.get(), notificationSettingsStoreProvider.get(),
                    scheduleTimerProviderProvider.get());
        }

        private app.device2.SensorDevicesSingle sensorDevicesSingle() {
            return new app.device2.SensorDevicesSingle(deviceRepositoryProvider.get());
        }

        /**
         * The same construction as notificationTextsProvider, but done directly, so this
         * presenter's texts are a separate instance from the child-alone notifier's.
         */
        private notificationprocessor.NotificationTexts notificationTexts() {
            return new notificationprocessor.NotificationTexts(
                    modules.ServiceModule_ProvideContextFactory.provideContext(serviceModule),
                    brandingResourcesProvider.get(), clockProvider.get());
        }

        private app.di.receivers.PowerSaveModeReceiver powerSaveModeReceiver() {
            return new app.di.receivers.PowerSaveModeReceiver(powerManagerProvider.get(), notificationManagerProvider.get(),
                    trackingDispatcherProvider.get(), powerSavingNotificationFactoryProvider.get());
        }

        /**
         * The only public injection point. It discards the returned service.
         */
        @Override
        public void injectInternalBluetoothService(InternalBluetoothService service) {
            injectService(service);
        }
    }

    /**
     * A per-config child of the service component. Each getTrendProjector() call returns a new
     * projector with its own TemperatureLevelProjector, so trend state is never shared between
     * calls.
     */
    private static final class TrendProjectorSubcomponentImpl implements seat.temperature.TrendProjectorSubcomponent {
        private final TrendProjectorSubcomponentImpl trendProjectorSubcomponentImpl = this;
        private final ServiceComponentImpl serviceComponentImpl;
        private final seat.temperature.TemperatureTrendConfig temperatureTrendConfig;

        private TrendProjectorSubcomponentImpl(ServiceComponentImpl serviceComponentImpl,
                seat.temperature.TemperatureTrendConfig temperatureTrendConfig) {
            this.serviceComponentImpl = serviceComponentImpl;
            this.temperatureTrendConfig = temperatureTrendConfig;
        }

        @Override
        public seat.temperature.TemperatureTrendProjector getTrendProjector() {
            return new seat.temperature.TemperatureTrendProjector(new seat.temperature.TemperatureLevelProjector(),
                    temperatureTrendConfig);
        }
    }

    /**
     * Scoped to one seat. Every getReducer() call returns a new reducer for that same seat
     * identifier.
     */
    private static final class SeatAlarmSubcomponentImpl implements app.alarm2.SeatAlarmSubcomponent {
        private final SeatAlarmSubcomponentImpl seatAlarmSubcomponentImpl = this;
        private final ServiceComponentImpl serviceComponentImpl;
        private final app.action.SeatIdentifier seatIdentifier;

        private SeatAlarmSubcomponentImpl(ServiceComponentImpl serviceComponentImpl,
                app.action.SeatIdentifier seatIdentifier) {
            this.serviceComponentImpl = serviceComponentImpl;
            this.seatIdentifier = seatIdentifier;
        }

        @Override
        public app.alarm2.SeatAlarmReducer getReducer() {
            return new app.alarm2.SeatAlarmReducer(seatIdentifier);
        }
    }

    /**
     * Bound to one dongle identifier and its info. projector() builds a new projector on each
     * call.
     */
    private static final class DongleProjectorComponentImpl implements app.calrazo.projector.DongleProjectorComponent {
        private final DongleProjectorComponentImpl dongleProjectorComponentImpl = this;
        private final ServiceComponentImpl serviceComponentImpl;
        private final app.action.DongleIdentifier dongleIdentifier;
        private final app.action.SS2DongleInfo dongleInfo;

        private DongleProjectorComponentImpl(ServiceComponentImpl serviceComponentImpl,
                app.action.DongleIdentifier dongleIdentifier, app.action.SS2DongleInfo dongleInfo) {
            this.serviceComponentImpl = serviceComponentImpl;
            this.dongleIdentifier = dongleIdentifier;
            this.dongleInfo = dongleInfo;
        }

        @Override
        public app.calrazo.projector.DongleProjector projector() {
            return new app.calrazo.projector.DongleProjector(dongleIdentifier, dongleInfo);
        }
    }

    /**
     * Bound to one clip. Each projector() call gets a new battery classifier and temperature
     * projector, so no classification state carries over between projectors.
     */
    private static final class CalraZoProjectorComponentImpl implements app.calrazo.projector.CalraZoProjectorComponent {
        private final CalraZoProjectorComponentImpl calraZoProjectorComponentImpl = this;
        private final ServiceComponentImpl serviceComponentImpl;
        private final app.action.ClipIdentifier clipIdentifier;
        private final app.action.SS2ClipInfo clipInfo;

        private CalraZoProjectorComponentImpl(ServiceComponentImpl serviceComponentImpl,
                app.action.ClipIdentifier clipIdentifier, app.action.SS2ClipInfo clipInfo) {
            this.serviceComponentImpl = serviceComponentImpl;
            this.clipIdentifier = clipIdentifier;
            this.clipInfo = clipInfo;
        }

        @Override
        public app.calrazo.projector.CalraZoProjector projector() {
            return new app.calrazo.projector.CalraZoProjector(clipIdentifier, clipInfo,
                    new app.factory.provider.CalraZoBatteryLevelClassifier(), new seat.temperature.TemperatureLevelProjector());
        }
    }

    /**
     * Bound to one seat. Each projector() call builds a new take-break sub-projector, battery
     * classifier and temperature projector.
     */
    private static final class SeatProjectorComponentImpl implements app.calrazo.projector.SeatProjectorComponent {
        private final SeatProjectorComponentImpl seatProjectorComponentImpl = this;
        private final ServiceComponentImpl serviceComponentImpl;
        private final app.action.SeatIdentifier seatIdentifier;
        private final app.action.SeatInfo seatInfo;

        private SeatProjectorComponentImpl(ServiceComponentImpl serviceComponentImpl,
                app.action.SeatIdentifier seatIdentifier, app.action.SeatInfo seatInfo) {
            this.serviceComponentImpl = serviceComponentImpl;
            this.seatIdentifier = seatIdentifier;
            this.seatInfo = seatInfo;
        }

        @Override
        public app.calrazo.projector.SeatProjector projector() {
            return new app.calrazo.projector.SeatProjector(seatIdentifier, seatInfo, new app.di.service.TakeBreakSubProjector(),
                    new app.factory.provider.CalraZoBatteryLevelClassifier(), new seat.temperature.TemperatureLevelProjector());
        }
    }

    /**
     * Rejects a null config with a NullPointerException before any subcomponent exists.
     */
    private static final class TrendProjectorSubcomponentFactoryImpl
            implements seat.temperature.TrendProjectorSubcomponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private TrendProjectorSubcomponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public seat.temperature.TrendProjectorSubcomponent create(seat.temperature.TemperatureTrendConfig temperatureTrendConfig) {
            Preconditions.checkNotNull(temperatureTrendConfig);
            return new TrendProjectorSubcomponentImpl(serviceComponentImpl, temperatureTrendConfig);
        }
    }

    /**
     * A null seat identifier fails here with a NullPointerException instead of surfacing later
     * inside the reducer.
     */
    private static final class SeatAlarmSubcomponentFactoryImpl implements app.alarm2.SeatAlarmSubcomponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private SeatAlarmSubcomponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.alarm2.SeatAlarmSubcomponent create(app.action.SeatIdentifier seatIdentifier) {
            Preconditions.checkNotNull(seatIdentifier);
            return new SeatAlarmSubcomponentImpl(serviceComponentImpl, seatIdentifier);
        }
    }

    /**
     * Both arguments are required. Either one being null throws a NullPointerException and creates
     * nothing.
     */
    private static final class DongleProjectorComponentFactoryImpl implements app.calrazo.projector.DongleProjectorComponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private DongleProjectorComponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.calrazo.projector.DongleProjectorComponent create(app.action.DongleIdentifier dongleIdentifier,
                app.action.SS2DongleInfo dongleInfo) {
            Preconditions.checkNotNull(dongleIdentifier);
            Preconditions.checkNotNull(dongleInfo);
            return new DongleProjectorComponentImpl(serviceComponentImpl, dongleIdentifier, dongleInfo);
        }
    }

    /**
     * Both the clip identifier and the clip info must be non-null. Otherwise a
     * NullPointerException is thrown.
     */
    private static final class CalraZoProjectorComponentFactoryImpl
            implements app.calrazo.projector.CalraZoProjectorComponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private CalraZoProjectorComponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.calrazo.projector.CalraZoProjectorComponent create(app.action.ClipIdentifier clipIdentifier,
                app.action.SS2ClipInfo clipInfo) {
            Preconditions.checkNotNull(clipIdentifier);
            Preconditions.checkNotNull(clipInfo);
            return new CalraZoProjectorComponentImpl(serviceComponentImpl, clipIdentifier, clipInfo);
        }
    }

    /**
     * Both the seat identifier and the seat info must be non-null. Otherwise a
     * NullPointerException is thrown.
     */
    private static final class SeatProjectorComponentFactoryImpl implements app.calrazo.projector.SeatProjectorComponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private SeatProjectorComponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.calrazo.projector.SeatProjectorComponent create(app.action.SeatIdentifier seatIdentifier, app.action.SeatInfo seatInfo) {
            Preconditions.checkNotNull(seatIdentifier);
            Preconditions.checkNotNull(seatInfo);
            return new SeatProjectorComponentImpl(serviceComponentImpl, seatIdentifier, seatInfo);
        }
    }

    /**
     * Only ServiceModule has a setter. Every other module field stays null until build() fills it
     * with a default instance.
     */
    public static final class ServiceComponentBuilder {
        private ServiceModule serviceModule;
        private TasteModule tasteModule;
        private FlavorModule flavorModule;
        private BluetoothModule bluetoothModule;
        private TrackingModule trackingModule;
        private LocationModule locationModule;
        private CareeModule careeModule;
        private NetworkModule networkModule;
        private EventSourcingModule eventSourcingModule;
        private StateStoreModule stateStoreModule;
        private NotificationProcessorModule notificationProcessorModule;
        private LocationProviderModule locationProviderModule;
        private ApiExecutorModule apiExecutorModule;
        private SS2ServiceModule ss2ServiceModule;
        private DeviceTrackingProcessorModule deviceTrackingProcessorModule;
        private ScheduleTimerProviderModule scheduleTimerProviderModule;

        private ServiceComponentBuilder() {
        }

        /**
         * ServiceModule is mandatory. If serviceModule(...) was never called, this throws an
         * IllegalStateException naming the module. Every other module falls back to its
         * no-argument constructor.
         */
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            if (tasteModule == null) {
                tasteModule = new TasteModule();
            }
            if (flavorModule == null) {
                flavorModule = new FlavorModule();
            }
            if (bluetoothModule == null) {
                bluetoothModule = new BluetoothModule();
            }
            if (trackingModule == null) {
                trackingModule = new TrackingModule();
            }
            if (locationModule == null) {
                locationModule = new LocationModule();
            }
            if (careeModule == null) {
                careeModule = new CareeModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (eventSourcingModule == null) {
                eventSourcingModule = new EventSourcingModule();
            }
            if (stateStoreModule == null) {
                stateStoreModule = new StateStoreModule();
            }
            if (notificationProcessorModule == null) {
                notificationProcessorModule = new NotificationProcessorModule();
            }
            if (locationProviderModule == null) {
                locationProviderModule = new LocationProviderModule();
            }
            if (apiExecutorModule == null) {
                apiExecutorModule = new ApiExecutorModule();
            }
            if (ss2ServiceModule == null) {
                ss2ServiceModule = new SS2ServiceModule();
            }
            if (deviceTrackingProcessorModule == null) {
                deviceTrackingProcessorModule = new DeviceTrackingProcessorModule();
            }
            if (scheduleTimerProviderModule == null) {
                scheduleTimerProviderModule = new ScheduleTimerProviderModule();
            }
            // Builds the component eagerly in the constructor, wiring every provider at once. The
            // objects themselves are created only on their first get().
            return new ServiceComponentImpl(serviceModule, tasteModule, flavorModule, bluetoothModule, trackingModule,
                    locationModule, careeModule, networkModule, eventSourcingModule, stateStoreModule,
                    notificationProcessorModule, locationProviderModule, apiExecutorModule, ss2ServiceModule,
                    deviceTrackingProcessorModule, scheduleTimerProviderModule);
        }

        /**
         * A null module throws a NullPointerException here, not later at build(). Calling the
         * setter again replaces the earlier module.
         */
        public ServiceComponentBuilder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }
}
