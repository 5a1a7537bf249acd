/*
 * Builds the object graph that InternalBluetoothService needs, using Dagger.
 * ServiceComponentBuilder takes a required ServiceModule, default-constructs every other module
 * and passes all of them to ServiceComponentImpl. Its constructor runs initialize and then
 * initialize2. These assign one Provider field per binding and create no application object yet:
 * objects appear on the first get(), and a provider wrapped in DoubleCheck keeps that first object
 * for the life of the component. Injecting the service pulls these providers and builds a device
 * connection presenter and a dashboard presenter. Their helper objects are new on each injection,
 * while the scoped managers, databases and notifiers are shared. Per-seat, per-clip, per-dongle
 * and per-trend child components come from small factory classes that null-check their keys and
 * build new projectors or reducers on each call.
 */
package app.di;

import account4.AccountLoginChecker;
import account4.AccountLoginChecker_Factory;
import account4.LoginKitLogoutUseCase;
import account4.LoginKitLogoutUseCase_Factory;
import alert.CalraZoMonitor;
import alert.CalraZoMonitor_Factory;
import alert.ClipCountNotificationFactory;
import alert.ClipCountNotificationFactory_Factory;
import alert.ClipRemovalTracker;
import alert.ClipRemovalTracker_Factory;
import alert.ConnectedToDifferentCarNotificationFactory;
import alert.ConnectedToDifferentCarNotificationFactory_Factory;
import alert.ConnectedToDifferentCarNotifier;
import alert.ConnectedToDifferentCarNotifier_Factory;
import alert.DrivingEventReporter;
import alert.DrivingEventReporter_Factory;
import alert.EmptyBatteryClipAlert;
import alert.EmptyBatteryClipAlert_Factory;
import alert.EmptyBatteryNotificationFactory;
import alert.EmptyBatteryNotificationFactory_Factory;
import alert.ForgottenKidAlert;
import alert.ForgottenKidAlert_Factory;
import alert.ForgottenKidNotificationFactory;
import alert.ForgottenKidNotificationFactory_Factory;
import alert.ForgottenKidUsAnalyzer;
import alert.ForgottenKidUsAnalyzer_Factory;
import alert.LeftKidInRunningCarAlert;
import alert.LeftKidInRunningCarAlert_Factory;
import alert.LeftKidInRunningCarNotificationFactory;
import alert.LeftKidInRunningCarNotificationFactory_Factory;
import alert.LowBatteryClipAlert;
import alert.LowBatteryClipAlert_Factory;
import alert.LowBatteryNotificationFactory;
import alert.LowBatteryNotificationFactory_Factory;
import alert.NumberOfClipsNotifier;
import alert.NumberOfClipsNotifier_Factory;
import alert.ObdAnalyzerDispatcher;
import alert.ObdAnalyzerDispatcher_Factory;
import alert.RideStopDetector;
import alert.RideStopDetector_Factory;
import android.app.AlarmManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import androidx.core.app.NotificationManagerCompat;
import app.account.AccountStore;
import app.account.AccountStore_Factory;
import app.action.ClipIdentifier;
import app.action.DongleIdentifier;
import app.action.SS2ClipInfo;
import app.action.SS2DongleInfo;
import app.action.SeatIdentifier;
import app.action.SeatInfo;
import app.alarm.AutoConnectScheduler;
import app.alarm2.AlarmEventProcessor;
import app.alarm2.AlarmEventProcessor_Factory;
import app.alarm2.SeatAlarmMapper_Factory;
import app.alarm2.SeatAlarmReducer;
import app.alarm2.SeatAlarmSubcomponent;
import app.alert2.ChildLeftBehindMonitor_Factory;
import app.ble.BleDeviceController;
import app.ble.BleDeviceManager;
import app.ble.BleDeviceManager_Factory;
import app.ble.CrashHandler;
import app.ble.CrashReporter;
import app.ble.CrashReporter_Factory;
import app.ble.DeviceEventRecorder;
import app.ble.DeviceEventRecorder_Factory;
import app.ble.DeviceEventSink;
import app.ble.SeatAggregate;
import app.ble.SeatAggregate_Factory;
import app.ble.SeatListener;
import app.ble.ThrowableHandler;
import app.bluetooth.DeviceConnectionPresenter;
import app.bluetooth.KeepAliveManager;
import app.bluetooth.KeepAliveManager_Factory;
import app.calrazo.projector.CalraZoProjector;
import app.calrazo.projector.CalraZoProjectorComponent;
import app.calrazo.projector.CalraZoStateProjector;
import app.calrazo.projector.CalraZoStateProjector_Factory;
import app.calrazo.projector.DongleProjector;
import app.calrazo.projector.DongleProjectorComponent;
import app.calrazo.projector.SeatProjector;
import app.calrazo.projector.SeatProjectorComponent;
import app.car.CarDetailListSource;
import app.car.SaveCarDetailCompletable;
import app.config.ClientConfig;
import app.connection.ConnectionReducer_Factory;
import app.cooldown.RequestCooldownReducer_Factory;
import app.dashboard.DashboardPresenter;
import app.database.DatabaseManager;
import app.database.DatabaseManager_Factory;
import app.database2.DatabaseProvider;
import app.database2.DatabaseProvider_Factory;
import app.device2.CarConnectionStatusUseCase;
import app.device2.ClearAllDevicesAction;
import app.device2.ConnectObdDeviceAction;
import app.device2.IsDeviceStoredCheck;
import app.device2.RemoveDeviceAction;
import app.device2.RemoveDeviceAndCancelAlarmAction;
import app.device2.SaveDeviceAndScheduleAutoConnectAction;
import app.device2.SensorDevicePairsObservable;
import app.device2.SensorDevicesObservable;
import app.device2.SensorDevicesSingle;
import app.device2.UpdateDeviceTypeInStoreAction;
import app.device3.BluetoothProfileProvider;
import app.device3.BluetoothProfileProvider_Factory;
import app.device3.DevicePerformanceChecker;
import app.device3.DevicePerformanceChecker_Factory;
import app.device3.ForcedLogoutHandler;
import app.device3.ForcedLogoutHandler_Factory;
import app.devices.CalraZoDeviceStore;
import app.devices.CalraZoDeviceStore_Factory;
import app.devices.CarDetailRepository;
import app.devices.CarRepository;
import app.devices.CarRepository_Factory;
import app.devices.DeviceConnectionManager;
import app.devices.DeviceConnectionManager_Factory;
import app.devices3.DeviceListReducer_Factory;
import app.devicestate.StateRepository;
import app.devicestate.StateRepository_Factory;
import app.devicestate.StateStore;
import app.di.core.FeedbackManager;
import app.di.core.FeedbackManager_Factory;
import app.di.core.FeedbackStorage;
import app.di.core.PreferencesFeedbackStorage;
import app.di.core.PreferencesFeedbackStorage_Factory;
import app.di.prefs.NotificationPreferences;
import app.di.prefs.NotificationPreferences_Factory;
import app.di.receivers.AutoReconnectReceiver;
import app.di.receivers.PowerSaveModeReceiver;
import app.di.receivers.PowerSavingNotificationFactory;
import app.di.receivers.PowerSavingNotificationFactory_Factory;
import app.di.service.TakeBreakManager;
import app.di.service.TakeBreakManager_Factory;
import app.di.service.TakeBreakSubProjector;
import app.di.service.TakeBreakSubProjector_Factory;
import app.di.singleton.UuidGenerator;
import app.di.singleton.UuidGenerator_Factory;
import app.di.tracking.AnalyticsDispatcher;
import app.di.tracking.AnalyticsDispatcher_Factory;
import app.di.tracking.RequestDispatcher;
import app.event2.EventToActionMapper_Factory;
import app.factory.api.RxApiSchedulers;
import app.factory.api.SubscriptionHandler;
import app.factory.api.SubscriptionManager;
import app.factory.api.SubscriptionManager_Factory;
import app.factory.context.IntentHelper;
import app.factory.context.IntentHelper_Factory;
import app.factory.domain.RideFinishedLogger;
import app.factory.domain.RideFinishedLogger_Factory;
import app.factory.provider.CalraZoBatteryLevelClassifier;
import app.factory.provider.CalraZoBatteryLevelClassifier_Factory;
import app.factory.provider.CalraZoBatteryNotificationProjector;
import app.factory.provider.CalraZoBatteryNotificationProjector_Factory;
import app.factory.sync.FeedbackRideFinishHandler;
import app.factory.sync.FeedbackRideFinishHandler_Factory;
import app.factory.sync.RequestHandler;
import app.factory.time.LoggedUserSnapshotWriter;
import app.factory.time.LoggedUserSnapshotWriter_Factory;
import app.firmware2.SensorStoreUpdateTask;
import app.firstrun.FirstRunTracker;
import app.firstrun.FirstRunTracker_Factory;
import app.journal.EventJournal;
import app.journal.EventPersister;
import app.journal.EventRepository;
import app.location.LocationObservable;
import app.location.LocationObservable_Factory;
import app.notification.BatteryWarningNotifier;
import app.notification.BatteryWarningNotifier_Factory;
import app.notification.ChooseCarNotifier;
import app.notification.ChooseCarNotifier_Factory;
import app.notification.ClipBuckledHandler;
import app.notification.ClipBuckledNotifier;
import app.notification.ClipBuckledNotifier_Factory;
import app.notification.ClipUnbuckledHandler;
import app.notification.ClipUnbuckledNotifier;
import app.notification.ClipUnbuckledNotifier_Factory;
import app.notification.CriticalTemperatureHandler;
import app.notification.CriticalTemperatureNotifier;
import app.notification.CriticalTemperatureNotifier_Factory;
import app.notification.PermanentNotifier;
import app.notification.PermanentNotifier_Factory;
import app.notification.TakeBreakHandler;
import app.notification.TakeBreakNotifier;
import app.notification.TakeBreakNotifier_Factory;
import app.notification2.AlarmSoundPlayer;
import app.notification2.AlarmSoundPlayer_Factory;
import app.notification2.ConnectedCarNotificationFactory;
import app.notification2.ConnectedCarNotificationFactory_Factory;
import app.notification2.NotificationSoundHelper_Factory;
import app.notifications.FamilyNotificationReceiver;
import app.notifications.NotificationRequestDispatcher;
import app.notifications.NotificationRequestDispatcher_Factory;
import app.notifications.NotificationRequestHandler;
import app.notifications.ZensaBexNotificationReceiver;
import app.notifications.ZensaBexNotificationReceiver_Factory;
import app.obd2.ConnectObdDevice;
import app.obd2.ConnectObdDevice_Factory;
import app.obd2.ObdAdapterStateStream;
import app.obd2.ObdSystemSummaryStream;
import app.obd2.ReadCarFromVin;
import app.obd2.WriteVehicleTypeBytes;
import app.persistence.StorageCache;
import app.persistence.StorageCache_Factory;
import app.projection.EventProjector;
import app.projection.MaintenanceScheduler;
import app.projection.RestartScheduler;
import app.projection.RestartScheduler_Factory;
import app.projection.StateUpdateDispatcher;
import app.projection.StateUpdateDispatcher_Factory;
import app.scheduling.RequestScheduler;
import app.scheduling.RequestScheduler_Factory;
import app.sync.EventLogInsert;
import app.sync.EventLogInsert_Factory;
import app.sync.OldEventCleaner;
import app.sync.OldEventCleaner_Factory;
import app.tracking.TrackingClient;
import app.tracking.TrackingDispatcher;
import app.usecase.DeleteObdDeviceUseCase;
import app.usecase.LoadCarUseCase;
import app.usecase.LoadChestClipsUseCase;
import app.vehicle2.VehicleRepository;
import app.vehicle2.VehicleRepository_Factory;
import app.zensabex.FamilyFailureNotifier;
import app.zensabex.FamilyFailureNotifier_Factory;
import app.zensabex.ZensaBexNotifier;
import app.zensabex.ZensaBexNotifier_Factory;
import app.zensabex.ZensaBexSequenceCalculator_Factory;
import bluetooth.GetRegisteredChestClipsFlowable;
import bluetooth.RegisterCalraZoInternalCompletable;
import bluetooth.UnifyCarDescriptionsCompletable;
import bluetooth.UnregisterCalraZoInternalCompletable;
import car.state.CarStateReducer;
import car.state.CarStateReducer_Factory;
import clock.Clock2;
import clock.Clock2_Factory;
import com.apollographql.apollo.ApolloClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.patloew.rxlocation.RxLocation;
import com.pelrano.sensorsafe.data.parser.AccountParser;
import com.pelrano.sensorsafe.data.parser.AccountParser_Factory;
import com.pelrano.sensorsafe.data.parser.AdvertisementPacketParser_Factory;
import com.pelrano.sensorsafe.data.parser.CarParser;
import com.pelrano.sensorsafe.data.parser.CarParser_Factory;
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser;
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser_Factory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_AFactory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_ProvideAutoconnectConnectorFactory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_ProvideBluetoothConnectionManagerFactory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_ProvideBluetoothScannerFactory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_ProvideBluetoothStateProviderFactory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_ProvideNamedBluetoothConnectionManagerFactory;
import com.pelrano.sensorsafe.injection.module.BluetoothModule_ProvideRssiCollectorFactory;
import com.pelrano.sensorsafe.injection.module.CareeModule;
import com.pelrano.sensorsafe.injection.module.CareeModule_ProvideCareeConfigFactory;
import com.pelrano.sensorsafe.injection.module.CareeModule_ProvideCareeSessionFactory;
import com.pelrano.sensorsafe.injection.module.FlavorModule;
import com.pelrano.sensorsafe.injection.module.FlavorModule_ProvideAccountApiUrlFactory;
import com.pelrano.sensorsafe.injection.module.FlavorModule_ProvideFrontApiUrlFactory;
import com.pelrano.sensorsafe.injection.module.FlavorModule_ProvideMixpanelTokenFactory;
import com.pelrano.sensorsafe.injection.module.LocationModule;
import com.pelrano.sensorsafe.injection.module.LocationModule_BFactory;
import com.pelrano.sensorsafe.injection.module.NetworkModule;
import com.pelrano.sensorsafe.injection.module.NetworkModule_HFactory;
import com.pelrano.sensorsafe.injection.module.NetworkModule_JFactory;
import com.pelrano.sensorsafe.injection.module.NetworkModule_ProvideCareeNetworkConfigFactory;
import com.pelrano.sensorsafe.injection.module.NetworkModule_ProvideFirstInterceptorFactory;
import com.pelrano.sensorsafe.injection.module.NetworkModule_ProvideSecondInterceptorFactory;
import com.pelrano.sensorsafe.injection.module.SS2ServiceModule;
import com.pelrano.sensorsafe.injection.module.SS2ServiceModule_ProvideSeatListenerFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideAlarmManagerFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideApplicationContextFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideAudioManagerFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideClockFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideFeedbackStorageFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideMultiprocessPreferencesFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvideNotificationManagerFactory;
import com.pelrano.sensorsafe.injection.module.ServiceModule_ProvidePowerManagerFactory;
import com.pelrano.sensorsafe.injection.module.TrackingModule;
import com.pelrano.sensorsafe.injection.module.TrackingModule_BFactory;
import com.pelrano.sensorsafe.injection.module.TrackingModule_CFactory;
import com.pelrano.sensorsafe.injection.module.TrackingModule_DFactory;
import com.pelrano.sensorsafe.injection.module.TrackingModule_ProvideTrackingClientFactory;
import com.pelrano.sensorsafe.service.InternalBluetoothService;
import com.pelrano.sensorsafe.service.InternalBluetoothService_MembersInjector;
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule_ProvideOkHttpClientFactory;
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule_ProvideRequestExecutorFactory;
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule_ProvideRetrofitFactory;
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule_ProvideSchedulersFactory;
import com.pelrano.sensorsafe.ss3.disablechildalone.ScheduleTimerProviderModule;
import com.pelrano.sensorsafe.ss3.disablechildalone.ScheduleTimerProviderModule_ProvideScheduleTimerFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideAggregateFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideBleManagerFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideFailureHandlerFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideJournalPersisterFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideJournalStoreFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideMaintenanceExecutorFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideProcessFailureHandlerFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideProjectorManagerFactory;
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule_ProvideSnapshotStoreFactory;
import com.pelrano.sensorsafe.ss3.es.module.StateStoreModule;
import com.pelrano.sensorsafe.ss3.es.module.StateStoreModule_ProvideStateStoreFactory;
import com.pelrano.sensorsafe.ss3.location.LocationProviderModule;
import com.pelrano.sensorsafe.ss3.location.LocationProviderModule_ProvideLocationSourceFactory;
import com.pelrano.sensorsafe.ss3.location.LocationProviderModule_ProvideSchedulersFactory;
import com.pelrano.sensorsafe.ss3.notification.module.NotificationProcessorModule;
import com.pelrano.sensorsafe.ss3.notification.module.NotificationProcessorModule_ProvideNotificationProcessorFactory;
import com.pelrano.sensorsafe.ss3.tracking.DeviceTrackingProcessorModule;
import com.pelrano.sensorsafe.ss3.tracking.DeviceTrackingProcessorModule_ProvideDeviceTrackingProcessorFactory;
import com.pelrano.sensorsafe.tools.taste.injection.module.TasteModule;
import com.pelrano.sensorsafe.tools.taste.injection.module.TasteModule_ProvideTasteFactory;
import com.polidea.rxandroidble2.RxBleClient;
import cz.obtano.bleconnect.AutoconnectConnector;
import cz.obtano.bleconnect.BluetoothConnectionManager;
import cz.obtano.bleconnect.BluetoothScanner;
import cz.obtano.bleconnect.RssiCollector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.modules.EventMapper_Factory;
import java.time.Clock;
import javax.annotation.processing.Generated;
import location.di.LocationListener;
import location.di.LocationTrackerImpl;
import location.di.LocationTrackerImpl_Factory;
import location.di.RxLocationSchedulers;
import notifications.NotificationReducer_Factory;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import preferences.PreferencesSource;
import resources.ResourceProvider;
import seat.temperature.ClipTrendTracker;
import seat.temperature.ClipTrendTracker_Factory;
import seat.temperature.TemperatureLevelProjector;
import seat.temperature.TemperatureLevelProjector_Factory;
import seat.temperature.TemperatureTrendConfig;
import seat.temperature.TemperatureTrendProjector;
import seat.temperature.TrendProjectorSubcomponent;
import seatmap.SeatMapReducer_Factory;
import sensor.actions.SensorActionUseCase;
import sensor.bluetooth.ObdSensorManager;
import sensor.bluetooth.ObdSensorManager_Factory;
import sensor.bluetooth.RssiConnectionWatcher;
import user.CareeUserManager;

/**
 * Holds only the static entry point builder() and the nested implementation classes. All wiring
 * state lives in ServiceComponentImpl objects, one per build() call.
 */
@DaggerGenerated
public final class DaggerServiceComponent {
    /**
     * Returns a new, empty builder on every call, so two callers never share module choices. Each
     * builder must be given serviceModule before build(), or build() throws.
     */
    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Implements ServiceComponent by keeping one Provider per binding. The provider fields are not
     * final because initialize and initialize2 set them, not the constructor body, and each is
     * assigned exactly once. If a provider were passed into a factory before its own field was
     * assigned, the factory would capture null and fail with a NullPointerException on its first
     * get(). That is why the assignment order in both methods follows the dependency order.
     */
    private static final class ServiceComponentImpl implements ServiceComponent {
        private Provider<KeepAliveManager> keepAliveManagerProvider;
        /**
         * Unscoped: every get() asks ServiceModule for the application context again instead of
         * caching it. Almost every Android-facing binding below takes this provider.
         */
        private Provider<Context> contextProvider;
        /**
         * Despite its name this holds the RxBleClient. It is scoped, and the scanner, both
         * Bluetooth connection managers, the OBD sensor manager and the BLE device manager all
         * receive this one client.
         */
        private Provider<RxBleClient> bluetoothStateProvider;
        private Provider<DatabaseProvider> databaseProvider;
        /**
         * The java.time Clock shared by the recorders, repositories, alerts, schedulers and
         * presenters. It is a separate binding from clock2Provider, which reads preferences and
         * feeds only the Mixpanel client.
         */
        private Provider<Clock> clockProvider;
        private Provider<DeviceEventRecorder> deviceEventRecorderProvider;
        private Provider<SeatListener> seatListenerProvider;
        /**
         * Scoped manager over the shared database and the seat listener. Most presenter helpers
         * below take it, and every one of them receives this same instance.
         */
        private Provider<DeviceConnectionManager> deviceConnectionManagerProvider;
        private Provider<BluetoothScanner> bluetoothScannerProvider;
        private Provider<AutoconnectConnector> autoconnectConnectorProvider;
        private Provider<RssiCollector> rssiCollectorProvider;
        private Provider<RssiConnectionWatcher> rssiConnectionWatcherProvider;
        private Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider;
        private Provider<ObdSensorManager> obdSensorManagerProvider;
        private Provider<CarParser> carParserProvider;
        private Provider<ChestClipsObdParser> chestClipsObdParserProvider;
        private Provider<CalraZoDeviceStore> calraZoDeviceStoreProvider;
        private Provider<CarRepository> carRepositoryProvider;
        private Provider<AlarmManager> alarmManagerProvider;
        private Provider<NotificationManagerCompat> notificationManagerProvider;
        private Provider<RxLocation> rxLocationProvider;
        /**
         * Unscoped, so each consumer builds its own LocationObservable. The
         * left-kid-in-running-car alert and the driving event reporter each hold one, both over
         * the same scoped RxLocation and clock.
         */
        private Provider<LocationObservable> locationObservableProvider;
        private Provider<TrackingClient> debugTrackingClientProvider;
        private Provider<PreferencesSource> preferencesSourceProvider;
        private Provider<Clock2> clock2Provider;
        /**
         * Three String bindings, this one, accountApiUrlProvider and frontApiUrlProvider, share the
         * same type. They are kept apart only by their qualifiers, so swapping them compiles without
         * error but wires the wrong value.
         */
        private Provider<String> mixpanelTokenProvider;
        /**
         * Scoped Mixpanel client. Within this component only the Mixpanel tracking client consumes
         * it.
         */
        private Provider<MixpanelAPI> mixpanelApiProvider;
        private Provider<StorageCache> storageCacheProvider;
        private Provider<FirstRunTracker> firstRunTrackerProvider;
        /**
         * Shares the TrackingClient type with debugTrackingClientProvider. The tracking dispatcher
         * receives them by position, debug first and Mixpanel second.
         */
        private Provider<TrackingClient> mixpanelTrackingClientProvider;
        /**
         * Scoped dispatcher that receives both tracking clients. The alerts, the clip-count
         * notifier, the driving event reporter, the power-save receiver, the device connection
         * presenter and the analytics dispatcher all receive this one instance.
         */
        private Provider<TrackingDispatcher> trackingDispatcherProvider;
        private Provider<LeftKidInRunningCarNotificationFactory> leftKidInRunningCarNotificationFactoryProvider;
        private Provider<LeftKidInRunningCarAlert> leftKidInRunningCarAlertProvider;
        private Provider<ConnectObdDevice> connectObdDeviceProvider;
        private Provider<DevicePerformanceChecker> devicePerformanceCheckerProvider;
        private Provider<BluetoothProfileProvider> bluetoothProfileProvider;
        /**
         * Scoped wrapper over the multiprocess preferences. The forgotten-kid analyzer, the
         * CalraZo monitor and the seat aggregate all receive this same instance.
         */
        private Provider<NotificationPreferences> notificationPreferencesProvider;
        private Provider<ForgottenKidUsAnalyzer> forgottenKidUsAnalyzerProvider;
        private Provider<CalraZoMonitor> calraZoMonitorProvider;
        private Provider<ForgottenKidNotificationFactory> forgottenKidNotificationFactoryProvider;
        private Provider<ForgottenKidAlert> forgottenKidAlertProvider;
        private Provider<LowBatteryNotificationFactory> lowBatteryNotificationFactoryProvider;
        private Provider<LowBatteryClipAlert> lowBatteryClipAlertProvider;
        private Provider<ConnectedToDifferentCarNotificationFactory> connectedToDifferentCarNotificationFactoryProvider;
        private Provider<ConnectedToDifferentCarNotifier> connectedToDifferentCarNotifierProvider;
        private Provider<ClipCountNotificationFactory> clipCountNotificationFactoryProvider;
        private Provider<NumberOfClipsNotifier> numberOfClipsNotifierProvider;
        private Provider<DrivingEventReporter> drivingEventReporterProvider;
        private Provider<EmptyBatteryNotificationFactory> emptyBatteryNotificationFactoryProvider;
        private Provider<EmptyBatteryClipAlert> emptyBatteryClipAlertProvider;
        private Provider<PreferencesFeedbackStorage> preferencesFeedbackStorageProvider;
        private Provider<FeedbackStorage> feedbackStorageProvider;
        private Provider<FeedbackManager> feedbackManagerProvider;
        private Provider<RideFinishedLogger> rideFinishedLoggerProvider;
        private Provider<ClipRemovalTracker> clipRemovalTrackerProvider;
        private Provider<RideStopDetector> rideStopDetectorProvider;
        private Provider<ObdAnalyzerDispatcher> obdAnalyzerDispatcherProvider;
        private Provider<ResourceProvider> resourceProvider;
        private Provider<ConnectedCarNotificationFactory> connectedCarNotificationFactoryProvider;
        private Provider<PowerManager> powerManagerProvider;
        private Provider<PowerSavingNotificationFactory> powerSavingNotificationFactoryProvider;
        private Provider<String> accountApiUrlProvider;
        private Provider<String> frontApiUrlProvider;
        private Provider<ClientConfig> careeConfigProvider;
        /**
         * The CareeUserManager session. Once built, it is shared by the login checker, the account
         * store, the logout use case, the forced logout handler, the auth interceptor and the
         * authenticator.
         */
        private Provider<CareeUserManager> careeSessionProvider;
        private Provider<AccountLoginChecker> accountLoginCheckerProvider;
        private Provider<LoggedUserSnapshotWriter> loggedUserSnapshotWriterProvider;
        /**
         * The event database, separate from databaseProvider. The journal insert, the journal
         * store, the snapshot store and the old event cleaner use this one. The recorder, the
         * repositories, the device store and the account store use databaseProvider.
         */
        private Provider<DatabaseManager> databaseManagerProvider;
        private Provider<EventLogInsert> eventLogInsertProvider;
        /**
         * The field names in this group do not match their factories. eventJournalProvider comes
         * from the journal persister factory, eventPersisterProvider from the journal store
         * factory, and eventRepositoryProvider from the snapshot store factory. When tracing which
         * object is which, go by the factory, not the field name.
         */
        private Provider<EventJournal> eventJournalProvider;
        private Provider<EventPersister> eventPersisterProvider;
        private Provider<EventRepository> eventRepositoryProvider;
        /**
         * A second BluetoothConnectionManager, built from the same three inputs as
         * bluetoothConnectionManagerProvider but memoized separately. The BLE device manager and the
         * OBD sensor manager therefore never hold the same manager instance.
         */
        private Provider<BluetoothConnectionManager> stateConnectionManagerProvider;
        private Provider<BleDeviceManager> bleDeviceManagerProvider;
        private Provider<BleDeviceController> bleDeviceControllerProvider;
        private Provider<CrashReporter> crashReporterProvider;
        /**
         * This and throwableHandlerProvider both wrap crashReporterProvider. The one scoped reporter
         * is exposed under two types, so both failure paths end in the same instance.
         */
        private Provider<CrashHandler> crashHandlerProvider;
        private Provider<VehicleRepository> vehicleRepositoryProvider;
        private Provider<SeatAggregate> seatAggregateProvider;
        private Provider<DeviceEventSink> deviceEventSinkProvider;
        private Provider<StateRepository> stateRepositoryProvider;
        /**
         * One state store serves both the state update dispatcher and the dashboard presenter, so
         * both hold the same instance.
         */
        private Provider<StateStore> stateStoreProvider;
        private Provider<SeatProjectorComponent.Factory> seatProjectorComponentFactoryProvider;
        private Provider<CalraZoProjectorComponent.Factory> calraZoProjectorComponentFactoryProvider;
        private Provider<DongleProjectorComponent.Factory> dongleProjectorComponentFactoryProvider;
        private Provider<CalraZoStateProjector> calraZoStateProjectorProvider;
        private Provider<UuidGenerator> uuidGeneratorProvider;
        private Provider<SeatAlarmSubcomponent.Factory> seatAlarmSubcomponentFactoryProvider;
        /**
         * Unscoped. The scoped state update dispatcher is its only consumer within this component,
         * so one processor is held in practice.
         */
        private Provider<AlarmEventProcessor> alarmEventProcessorProvider;
        private Provider<TakeBreakManager> takeBreakManagerProvider;
        private Provider<CalraZoBatteryNotificationProjector> calraZoBatteryNotificationProjectorProvider;
        private Provider<TrendProjectorSubcomponent.Factory> trendProjectorSubcomponentFactoryProvider;
        private Provider<ClipTrendTracker> clipTrendTrackerProvider;
        private Provider<CarStateReducer> carStateReducerProvider;
        private Provider<PermanentNotifier> permanentNotifierProvider;
        private Provider<BatteryWarningNotifier> batteryWarningNotifierProvider;
        private Provider<AudioManager> audioManagerProvider;
        private Provider<AlarmSoundPlayer> alarmSoundPlayerProvider;
        private Provider<TakeBreakNotifier> takeBreakNotifierProvider;
        private Provider<TakeBreakHandler> takeBreakHandlerProvider;
        private Provider<ClipBuckledNotifier> clipBuckledNotifierProvider;
        private Provider<ClipBuckledHandler> clipBuckledHandlerProvider;
        private Provider<CriticalTemperatureNotifier> criticalTemperatureNotifierProvider;
        private Provider<CriticalTemperatureHandler> criticalTemperatureHandlerProvider;
        private Provider<IntentHelper> intentHelperProvider;
        private Provider<ZensaBexNotificationReceiver> zensaBexNotificationReceiverProvider;
        private Provider<ZensaBexNotifier> zensaBexNotifierProvider;
        private Provider<FamilyFailureNotifier> familyFailureNotifierProvider;
        private Provider<ClipUnbuckledNotifier> clipUnbuckledNotifierProvider;
        private Provider<ClipUnbuckledHandler> clipUnbuckledHandlerProvider;
        private Provider<FeedbackRideFinishHandler> feedbackRideFinishHandlerProvider;
        /**
         * Typed as app.factory.sync.RequestHandler. scheduleRequestHandlerProvider below uses
         * app.scheduling.RequestHandler, which has the same simple name but is a different type.
         * Only the import and the fully qualified name tell them apart.
         */
        private Provider<RequestHandler> rideFinishedHandlerProvider;
        private Provider<ChooseCarNotifier> chooseCarNotifierProvider;
        private Provider<NotificationRequestDispatcher> notificationRequestDispatcherProvider;
        private Provider<NotificationRequestHandler> notificationRequestHandlerProvider;
        private Provider<RxLocationSchedulers> rxLocationSchedulersProvider;
        private Provider<LocationTrackerImpl> locationTrackerImplProvider;
        private Provider<LocationListener> locationListenerProvider;
        /**
         * All four interceptors share the Interceptor type. The HTTP client factory takes them by
         * position: logging, auth, time zone, then language. Reordering the arguments would change
         * which interceptor fills which slot without any compile error.
         */
        private Provider<Interceptor> loggingInterceptorProvider;
        private Provider<Interceptor> authInterceptorProvider;
        private Provider<Interceptor> timezoneInterceptorProvider;
        private Provider<Interceptor> languageInterceptorProvider;
        private Provider<AccountParser> accountParserProvider;
        private Provider<AccountStore> accountStoreProvider;
        private Provider<LoginKitLogoutUseCase> loginKitLogoutUseCaseProvider;
        private Provider<ForcedLogoutHandler> forcedLogoutHandlerProvider;
        private Provider<Authenticator> authenticatorProvider;
        /**
         * Scoped HTTP client. Within this component the Apollo client is its only consumer.
         */
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<ApolloClient> apolloClientProvider;
        private Provider<RxApiSchedulers> rxApiSchedulersProvider;
        private Provider<SubscriptionManager> subscriptionManagerProvider;
        private Provider<SubscriptionHandler> subscriptionHandlerProvider;
        private Provider<OldEventCleaner> oldEventCleanerProvider;
        private Provider<RestartScheduler> restartSchedulerProvider;
        private Provider<MaintenanceScheduler> maintenanceSchedulerProvider;
        private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
        private Provider<RequestDispatcher> requestDispatcherProvider;
        private Provider<RequestScheduler> requestSchedulerProvider;
        private Provider<app.scheduling.RequestHandler> scheduleRequestHandlerProvider;
        private Provider<StateUpdateDispatcher> stateUpdateDispatcherProvider;
        private Provider<EventProjector> eventProjectorProvider;
        private Provider<ThrowableHandler> throwableHandlerProvider;
        /**
         * Set by a field initializer, which runs before the constructor body. It is therefore
         * already non-null when initialize2 captures it in the anonymous child-component
         * providers, which pass it to each factory object they create.
         */
        private final ServiceComponentImpl serviceComponentImpl = this;
        /**
         * The only module kept after construction. autoConnectScheduler,
         * zensaBexNotificationReceiver and familyNotificationReceiver pass it straight to the
         * context factory's static method instead of using contextProvider. The other modules are
         * reachable only through the factories that captured them.
         */
        private final ServiceModule serviceModule;

        /**
         * Runs both wiring passes before returning, so the component handed out by build() has
         * every provider field set. No application object exists at that point, because factories
         * and DoubleCheck wrappers are lazy. The graph is built piece by piece on the first get()
         * of each provider, and that first happens when the service is injected.
         */
        private ServiceComponentImpl(ServiceModule serviceModule, TasteModule tasteModule, FlavorModule flavorModule,
                BluetoothModule bluetoothModule, TrackingModule trackingModule, LocationModule locationModule,
                CareeModule careeModule, NetworkModule networkModule, EventSourcingModule eventSourcingModule,
                StateStoreModule stateStoreModule, NotificationProcessorModule notificationProcessorModule,
                LocationProviderModule locationProviderModule, ApiExecutorModule apiExecutorModule,
                SS2ServiceModule ss2ServiceModule, DeviceTrackingProcessorModule deviceTrackingProcessorModule,
                ScheduleTimerProviderModule scheduleTimerProviderModule) {
            this.serviceModule = serviceModule;
            initialize(serviceModule, tasteModule, flavorModule, bluetoothModule, trackingModule, locationModule,
                    careeModule, networkModule, eventSourcingModule, stateStoreModule, notificationProcessorModule,
                    locationProviderModule, apiExecutorModule, ss2ServiceModule, deviceTrackingProcessorModule,
                    scheduleTimerProviderModule);
            // Must follow initialize, because its factories take providers such as
            // databaseManagerProvider and resourceProvider that are assigned only there. Swapping
            // the two calls would hand null providers to those factories.
            initialize2(serviceModule, tasteModule, flavorModule, bluetoothModule, trackingModule, locationModule,
                    careeModule, networkModule, eventSourcingModule, stateStoreModule, notificationProcessorModule,
                    locationProviderModule, apiExecutorModule, ss2ServiceModule, deviceTrackingProcessorModule,
                    scheduleTimerProviderModule);
        }

        /**
         * First wiring pass: the BLE and OBD chain, tracking, alerts, feedback, account URLs and
         * session, the event database and the event-sourcing stores. Each line may pass only
         * providers assigned on earlier lines. DoubleCheck.provider makes a binding scoped: it
         * creates its object once, under a lock, on the first get() and returns that object
         * afterwards. Lines without it yield a new object on every get().
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(ServiceModule serviceModule, TasteModule tasteModule, FlavorModule flavorModule,
                BluetoothModule bluetoothModule, TrackingModule trackingModule, LocationModule locationModule,
                CareeModule careeModule, NetworkModule networkModule, EventSourcingModule eventSourcingModule,
                StateStoreModule stateStoreModule, NotificationProcessorModule notificationProcessorModule,
                LocationProviderModule locationProviderModule, ApiExecutorModule apiExecutorModule,
                SS2ServiceModule ss2ServiceModule, DeviceTrackingProcessorModule deviceTrackingProcessorModule,
                ScheduleTimerProviderModule scheduleTimerProviderModule) {
            // Takes no dependencies. Because it is scoped to the component, a service injected a
            // second time by the same component receives the same keep-alive manager.
            keepAliveManagerProvider = DoubleCheck.provider(KeepAliveManager_Factory.create());
            contextProvider = ServiceModule_ProvideApplicationContextFactory.create(serviceModule);
            // Root of the BLE chain. The client is created lazily, on the first get() from the
            // scanner, a connection manager, the OBD sensor manager or the BLE device manager.
            bluetoothStateProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothStateProviderFactory.create(bluetoothModule, contextProvider));
            // The app database is one instance shared by the device, car, chest clip, account and
            // vehicle repositories.
            databaseProvider = DoubleCheck.provider(DatabaseProvider_Factory.create(contextProvider));
            clockProvider = DoubleCheck.provider(ServiceModule_ProvideClockFactory.create(serviceModule));
            // The recorder must exist before the seat listener, and the listener before the device
            // connection manager. Each one feeds the next.
            deviceEventRecorderProvider = DoubleCheck.provider(DeviceEventRecorder_Factory.create(clockProvider, databaseProvider));
            seatListenerProvider = DoubleCheck.provider(SS2ServiceModule_ProvideSeatListenerFactory.create(ss2ServiceModule, deviceEventRecorderProvider));
            deviceConnectionManagerProvider = DoubleCheck.provider(DeviceConnectionManager_Factory.create(databaseProvider, seatListenerProvider));
            // The scanner, autoconnect connector, RSSI collector and RSSI watcher are built in
            // this order because each line takes the providers of the lines before it. The
            // connection manager at the end of the group needs the client, the connector and the
            // watcher.
            bluetoothScannerProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothScannerFactory.create(bluetoothModule, bluetoothStateProvider));
            autoconnectConnectorProvider = DoubleCheck.provider(BluetoothModule_ProvideAutoconnectConnectorFactory.create(bluetoothModule, bluetoothScannerProvider));
            // One scoped RSSI collector feeds the watcher, the OBD sensor manager and the BLE
            // device manager, so both managers read the same collector object.
            rssiCollectorProvider = DoubleCheck.provider(BluetoothModule_ProvideRssiCollectorFactory.create(bluetoothModule));
            rssiConnectionWatcherProvider = DoubleCheck.provider(BluetoothModule_AFactory.create(bluetoothModule, rssiCollectorProvider));
            // Within this component only the OBD sensor manager receives this connection manager.
            // The BLE device manager gets stateConnectionManagerProvider instead.
            bluetoothConnectionManagerProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothConnectionManagerFactory.create(bluetoothModule, bluetoothStateProvider, autoconnectConnectorProvider, rssiConnectionWatcherProvider));
            // Seven collaborators. The advertisement packet parser is created inline and unscoped,
            // so it belongs to this manager alone. The manager itself is scoped, so the presenter
            // helpers, both analyzers, ConnectObdDevice and the left-kid alert all reach the same
            // instance.
            obdSensorManagerProvider = DoubleCheck.provider(ObdSensorManager_Factory.create(bluetoothStateProvider, deviceConnectionManagerProvider, AdvertisementPacketParser_Factory.create(), bluetoothConnectionManagerProvider, bluetoothScannerProvider, seatListenerProvider, rssiCollectorProvider));
            carParserProvider = DoubleCheck.provider(CarParser_Factory.create());
            // The OBD chest clip parser needs the clock. It is scoped and shared by the car
            // repository, the forgotten-kid analyzer and the CalraZo monitor.
            chestClipsObdParserProvider = DoubleCheck.provider(ChestClipsObdParser_Factory.create(clockProvider));
            calraZoDeviceStoreProvider = DoubleCheck.provider(CalraZoDeviceStore_Factory.create(databaseProvider));
            // Combines database access, both parsers, the chest clip store and the seat listener.
            // All of them must be assigned before this line.
            carRepositoryProvider = DoubleCheck.provider(CarRepository_Factory.create(databaseProvider, carParserProvider, chestClipsObdParserProvider, calraZoDeviceStoreProvider, seatListenerProvider));
            alarmManagerProvider = DoubleCheck.provider(ServiceModule_ProvideAlarmManagerFactory.create(serviceModule, contextProvider));
            notificationManagerProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationManagerFactory.create(serviceModule, contextProvider));
            rxLocationProvider = DoubleCheck.provider(LocationModule_BFactory.create(locationModule, contextProvider));
            locationObservableProvider = LocationObservable_Factory.create(rxLocationProvider, clockProvider);
            debugTrackingClientProvider = DoubleCheck.provider(TrackingModule_ProvideTrackingClientFactory.create(trackingModule));
            // Scoped multiprocess preferences. Clock2, the notification preferences, the feedback
            // storage and the account store all read through this one instance.
            preferencesSourceProvider = DoubleCheck.provider(ServiceModule_ProvideMultiprocessPreferencesFactory.create(serviceModule, contextProvider));
            // Clock2 reads the multiprocess preferences. The Mixpanel client below needs it, so
            // this line has to come first.
            clock2Provider = DoubleCheck.provider(Clock2_Factory.create(preferencesSourceProvider));
            mixpanelTokenProvider = DoubleCheck.provider(FlavorModule_ProvideMixpanelTokenFactory.create(flavorModule));
            // Needs the context, Clock2 and the token, so all three are assigned above. It is
            // scoped, so the Mixpanel client is created once even though only
            // mixpanelTrackingClientProvider consumes it.
            mixpanelApiProvider = DoubleCheck.provider(TrackingModule_BFactory.create(trackingModule, contextProvider, clock2Provider, mixpanelTokenProvider));
            // Scoped storage cache shared by the first-run tracker, the different-car notifier,
            // the clip-count notifier and the account store.
            storageCacheProvider = DoubleCheck.provider(StorageCache_Factory.create(contextProvider));
            firstRunTrackerProvider = DoubleCheck.provider(FirstRunTracker_Factory.create(storageCacheProvider));
            // Wraps the Mixpanel API and the first-run tracker. It is the second of the two
            // tracking clients that the dispatcher on the next line receives.
            mixpanelTrackingClientProvider = DoubleCheck.provider(TrackingModule_CFactory.create(trackingModule, mixpanelApiProvider, contextProvider, firstRunTrackerProvider));
            // Argument order matters here because both tracking clients share one type: debug
            // client first, Mixpanel client second.
            trackingDispatcherProvider = DoubleCheck.provider(TrackingModule_DFactory.create(trackingModule, debugTrackingClientProvider, mixpanelTrackingClientProvider));
            // NotificationSoundHelper is created unscoped at every use, so each notification factory
            // gets its own helper.
            leftKidInRunningCarNotificationFactoryProvider = DoubleCheck.provider(LeftKidInRunningCarNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            // Seven collaborators, including the scoped OBD sensor manager, device connection
            // manager and tracking dispatcher. The notification factory passed last is the scoped
            // one built on the previous line.
            leftKidInRunningCarAlertProvider = DoubleCheck.provider(LeftKidInRunningCarAlert_Factory.create(contextProvider, notificationManagerProvider, obdSensorManagerProvider, locationObservableProvider, deviceConnectionManagerProvider, trackingDispatcherProvider, leftKidInRunningCarNotificationFactoryProvider));
            // Unscoped. The forgotten-kid analyzer and the CalraZo monitor each get their own
            // ConnectObdDevice, though both wrap the same scoped OBD sensor manager.
            connectObdDeviceProvider = ConnectObdDevice_Factory.create(obdSensorManagerProvider);
            devicePerformanceCheckerProvider = DoubleCheck.provider(DevicePerformanceChecker_Factory.create());
            // Scoped profile provider over the performance checker. The device connection
            // presenter receives this same instance, and the seat aggregate receives the same
            // performance checker.
            bluetoothProfileProvider = DoubleCheck.provider(BluetoothProfileProvider_Factory.create(devicePerformanceCheckerProvider));
            notificationPreferencesProvider = DoubleCheck.provider(NotificationPreferences_Factory.create(preferencesSourceProvider));
            // Takes the same six inputs as calraZoMonitorProvider below, yet the two are
            // memoized separately and are distinct objects.
            forgottenKidUsAnalyzerProvider = DoubleCheck.provider(ForgottenKidUsAnalyzer_Factory.create(obdSensorManagerProvider, chestClipsObdParserProvider, connectObdDeviceProvider, bluetoothProfileProvider, seatListenerProvider, notificationPreferencesProvider));
            calraZoMonitorProvider = DoubleCheck.provider(CalraZoMonitor_Factory.create(obdSensorManagerProvider, chestClipsObdParserProvider, connectObdDeviceProvider, bluetoothProfileProvider, seatListenerProvider, notificationPreferencesProvider));
            forgottenKidNotificationFactoryProvider = DoubleCheck.provider(ForgottenKidNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            // The forgotten-kid alert gets its own scoped notification factory from the previous
            // line, plus the shared notification manager, tracking dispatcher and clock.
            forgottenKidAlertProvider = DoubleCheck.provider(ForgottenKidAlert_Factory.create(contextProvider, notificationManagerProvider, forgottenKidNotificationFactoryProvider, trackingDispatcherProvider, clockProvider));
            lowBatteryNotificationFactoryProvider = DoubleCheck.provider(LowBatteryNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            lowBatteryClipAlertProvider = DoubleCheck.provider(LowBatteryClipAlert_Factory.create(clockProvider, contextProvider, notificationManagerProvider, trackingDispatcherProvider, lowBatteryNotificationFactoryProvider));
            connectedToDifferentCarNotificationFactoryProvider = DoubleCheck.provider(ConnectedToDifferentCarNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            // Scoped over the storage cache and the device connection manager. The clip-count
            // notifier two lines down uses the same storage cache.
            connectedToDifferentCarNotifierProvider = DoubleCheck.provider(ConnectedToDifferentCarNotifier_Factory.create(storageCacheProvider, notificationManagerProvider, connectedToDifferentCarNotificationFactoryProvider, contextProvider, deviceConnectionManagerProvider));
            clipCountNotificationFactoryProvider = DoubleCheck.provider(ClipCountNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            numberOfClipsNotifierProvider = DoubleCheck.provider(NumberOfClipsNotifier_Factory.create(contextProvider, storageCacheProvider, trackingDispatcherProvider, clipCountNotificationFactoryProvider, notificationManagerProvider));
            drivingEventReporterProvider = DoubleCheck.provider(DrivingEventReporter_Factory.create(trackingDispatcherProvider, locationObservableProvider));
            emptyBatteryNotificationFactoryProvider = DoubleCheck.provider(EmptyBatteryNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            emptyBatteryClipAlertProvider = DoubleCheck.provider(EmptyBatteryClipAlert_Factory.create(contextProvider, clockProvider, notificationManagerProvider, emptyBatteryNotificationFactoryProvider));
            // Feedback storage goes through ServiceModule so the module decides the concrete storage.
            // The feedback manager and the ride logger are built on top of it in this order.
            preferencesFeedbackStorageProvider = DoubleCheck.provider(PreferencesFeedbackStorage_Factory.create(preferencesSourceProvider));
            feedbackStorageProvider = DoubleCheck.provider(ServiceModule_ProvideFeedbackStorageFactory.create(serviceModule, preferencesFeedbackStorageProvider));
            feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(feedbackStorageProvider, clockProvider));
            // The ride-finished logger is scoped. The clip removal tracker, the ride stop detector
            // and the feedback ride-finish handler from initialize2 all share this one logger.
            rideFinishedLoggerProvider = DoubleCheck.provider(RideFinishedLogger_Factory.create(feedbackManagerProvider));
            clipRemovalTrackerProvider = DoubleCheck.provider(ClipRemovalTracker_Factory.create(rideFinishedLoggerProvider, clockProvider));
            rideStopDetectorProvider = DoubleCheck.provider(RideStopDetector_Factory.create(rideFinishedLoggerProvider));
            // Twelve collaborators. Within this component the alerts, analyzers and trackers built
            // above reach the rest of the graph only through this dispatcher. The dispatcher is
            // pulled only by sensorActionUseCase, so none of them can be created before a device
            // connection presenter is built.
            obdAnalyzerDispatcherProvider = DoubleCheck.provider(ObdAnalyzerDispatcher_Factory.create(carRepositoryProvider, leftKidInRunningCarAlertProvider, forgottenKidUsAnalyzerProvider, calraZoMonitorProvider, forgottenKidAlertProvider, lowBatteryClipAlertProvider, connectedToDifferentCarNotifierProvider, numberOfClipsNotifierProvider, drivingEventReporterProvider, emptyBatteryClipAlertProvider, clipRemovalTrackerProvider, rideStopDetectorProvider));
            // The ResourceProvider comes from TasteModule. The connected-car notification factory
            // and the intent helper both receive this one instance.
            resourceProvider = DoubleCheck.provider(TasteModule_ProvideTasteFactory.create(tasteModule, contextProvider));
            // Scoped, so the permanent notifier and the service's permanent notification builder
            // field get the same factory.
            connectedCarNotificationFactoryProvider = DoubleCheck.provider(ConnectedCarNotificationFactory_Factory.create(resourceProvider, contextProvider));
            powerManagerProvider = DoubleCheck.provider(ServiceModule_ProvidePowerManagerFactory.create(serviceModule, contextProvider));
            // Within this component only powerSaveModeReceiver uses this factory, together with
            // the power manager from the previous line.
            powerSavingNotificationFactoryProvider = DoubleCheck.provider(PowerSavingNotificationFactory_Factory.create(contextProvider, NotificationSoundHelper_Factory.create()));
            // The account and front URLs come from FlavorModule. The Caree config needs both, so
            // they are wired first.
            accountApiUrlProvider = DoubleCheck.provider(FlavorModule_ProvideAccountApiUrlFactory.create(flavorModule));
            frontApiUrlProvider = DoubleCheck.provider(FlavorModule_ProvideFrontApiUrlFactory.create(flavorModule));
            careeConfigProvider = DoubleCheck.provider(CareeModule_ProvideCareeConfigFactory.create(careeModule, contextProvider, accountApiUrlProvider, frontApiUrlProvider));
            careeSessionProvider = DoubleCheck.provider(CareeModule_ProvideCareeSessionFactory.create(careeModule, contextProvider, careeConfigProvider));
            // Unscoped login checker. Its only consumer in this component is the scoped snapshot
            // writer on the next line, so one checker is held.
            accountLoginCheckerProvider = AccountLoginChecker_Factory.create(careeSessionProvider);
            loggedUserSnapshotWriterProvider = DoubleCheck.provider(LoggedUserSnapshotWriter_Factory.create(accountLoginCheckerProvider, clockProvider));
            // The event database depends on the logged-user snapshot writer, which pulls in the
            // Caree session chain. Opening it therefore also builds the Caree session on first use.
            databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create(contextProvider, loggedUserSnapshotWriterProvider));
            // Unscoped on its own. It is only reached through eventJournalProvider, which is
            // scoped, so in practice a single insert is built.
            eventLogInsertProvider = EventLogInsert_Factory.create(databaseManagerProvider, clockProvider);
            eventJournalProvider = DoubleCheck.provider(EventSourcingModule_ProvideJournalPersisterFactory.create(eventSourcingModule, eventLogInsertProvider));
            eventPersisterProvider = DoubleCheck.provider(EventSourcingModule_ProvideJournalStoreFactory.create(eventSourcingModule, databaseManagerProvider));
            eventRepositoryProvider = DoubleCheck.provider(EventSourcingModule_ProvideSnapshotStoreFactory.create(eventSourcingModule, databaseManagerProvider, clockProvider));
            stateConnectionManagerProvider = DoubleCheck.provider(BluetoothModule_ProvideNamedBluetoothConnectionManagerFactory.create(bluetoothModule, bluetoothStateProvider, autoconnectConnectorProvider, rssiConnectionWatcherProvider));
            // Five collaborators, with the second connection manager last. The module on the next
            // line exposes this manager as a BleDeviceController, and the seat aggregate takes
            // that controller.
            bleDeviceManagerProvider = DoubleCheck.provider(BleDeviceManager_Factory.create(bluetoothStateProvider, bluetoothScannerProvider, rssiCollectorProvider, clockProvider, stateConnectionManagerProvider));
            bleDeviceControllerProvider = DoubleCheck.provider(EventSourcingModule_ProvideBleManagerFactory.create(eventSourcingModule, bleDeviceManagerProvider));
        }

        /**
         * Continues the wiring that initialize started. It relies on notificationManagerProvider,
         * databaseManagerProvider, careeSessionProvider, stateConnectionManagerProvider and others
         * that initialize has already assigned.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize2(ServiceModule serviceModule, TasteModule tasteModule, FlavorModule flavorModule,
                BluetoothModule bluetoothModule, TrackingModule trackingModule, LocationModule locationModule,
                CareeModule careeModule, NetworkModule networkModule, EventSourcingModule eventSourcingModule,
                StateStoreModule stateStoreModule, NotificationProcessorModule notificationProcessorModule,
                LocationProviderModule locationProviderModule, ApiExecutorModule apiExecutorModule,
                SS2ServiceModule ss2ServiceModule, DeviceTrackingProcessorModule deviceTrackingProcessorModule,
                ScheduleTimerProviderModule scheduleTimerProviderModule) {
            crashReporterProvider = DoubleCheck.provider(CrashReporter_Factory.create(notificationManagerProvider, contextProvider));
            crashHandlerProvider = DoubleCheck.provider(EventSourcingModule_ProvideFailureHandlerFactory.create(eventSourcingModule, crashReporterProvider));
            // Vehicle repository over the same scoped database as the device store, car repository
            // and connection manager. Within this component only the seat aggregate consumes it.
            vehicleRepositoryProvider = DoubleCheck.provider(VehicleRepository_Factory.create(databaseProvider));
            // The aggregate needs the journal, the journal store, the snapshot store, the BLE
            // controller, the failure handler, the notification preferences, the clock, the vehicle
            // repository and the performance checker. It is the last step of the event-sourcing chain.
            seatAggregateProvider = DoubleCheck.provider(SeatAggregate_Factory.create(eventJournalProvider, eventPersisterProvider, eventRepositoryProvider, bleDeviceControllerProvider, crashHandlerProvider, notificationPreferencesProvider, clockProvider, vehicleRepositoryProvider, devicePerformanceCheckerProvider));
            // The module exposes the scoped aggregate as a DeviceEventSink. The dashboard
            // presenter receives this sink, not the aggregate type itself.
            deviceEventSinkProvider = DoubleCheck.provider(EventSourcingModule_ProvideAggregateFactory.create(eventSourcingModule, seatAggregateProvider));
            stateRepositoryProvider = DoubleCheck.provider(StateRepository_Factory.create());
            // The state store wraps a scoped StateRepository created with no dependencies. The
            // state update dispatcher and the dashboard presenter share the resulting store.
            stateStoreProvider = DoubleCheck.provider(StateStoreModule_ProvideStateStoreFactory.create(stateStoreModule, stateRepositoryProvider));
            // Not wrapped in DoubleCheck, so each get() returns a new factory object. The factory
            // holds nothing but the component reference, so separate factory objects behave the
            // same. The CalraZo, dongle, seat alarm and trend factory providers below follow the
            // same pattern.
            seatProjectorComponentFactoryProvider = new Provider<SeatProjectorComponent.Factory>() {
              @Override
              public SeatProjectorComponent.Factory get() {
                return new SeatProjectorComponentFactoryImpl(serviceComponentImpl);
              }
            };
            calraZoProjectorComponentFactoryProvider = new Provider<CalraZoProjectorComponent.Factory>() {
              @Override
              public CalraZoProjectorComponent.Factory get() {
                return new CalraZoProjectorComponentFactoryImpl(serviceComponentImpl);
              }
            };
            dongleProjectorComponentFactoryProvider = new Provider<DongleProjectorComponent.Factory>() {
              @Override
              public DongleProjectorComponent.Factory get() {
                return new DongleProjectorComponentFactoryImpl(serviceComponentImpl);
              }
            };
            // Unscoped. Each get() builds a new CalraZoStateProjector, but the state update
            // dispatcher that consumes it is scoped, so it holds one.
            calraZoStateProjectorProvider = CalraZoStateProjector_Factory.create(seatProjectorComponentFactoryProvider, calraZoProjectorComponentFactoryProvider, dongleProjectorComponentFactoryProvider);
            // Scoped UUID generator. Every AlarmEventProcessor built from the provider below uses
            // this one generator.
            uuidGeneratorProvider = DoubleCheck.provider(UuidGenerator_Factory.create());
            seatAlarmSubcomponentFactoryProvider = new Provider<SeatAlarmSubcomponent.Factory>() {
              @Override
              public SeatAlarmSubcomponent.Factory get() {
                return new SeatAlarmSubcomponentFactoryImpl(serviceComponentImpl);
              }
            };
            // SeatAlarmMapper is built inline and unscoped, so each new AlarmEventProcessor gets its
            // own mapper.
            alarmEventProcessorProvider = AlarmEventProcessor_Factory.create(uuidGeneratorProvider, seatAlarmSubcomponentFactoryProvider, SeatAlarmMapper_Factory.create());
            // Unscoped, with its TakeBreakSubProjector created inline. The scoped state update
            // dispatcher is its only consumer here, so one manager is held.
            takeBreakManagerProvider = TakeBreakManager_Factory.create(TakeBreakSubProjector_Factory.create());
            // Unscoped battery projector with an inline battery level classifier. Like the
            // take-break manager, it is held once by the scoped state update dispatcher.
            calraZoBatteryNotificationProjectorProvider = CalraZoBatteryNotificationProjector_Factory.create(CalraZoBatteryLevelClassifier_Factory.create());
            trendProjectorSubcomponentFactoryProvider = new Provider<TrendProjectorSubcomponent.Factory>() {
              @Override
              public TrendProjectorSubcomponent.Factory get() {
                return new TrendProjectorSubcomponentFactoryImpl(serviceComponentImpl);
              }
            };
            // Unscoped tracker that takes the trend factory provider rather than a finished
            // projector. Each projector comes from TrendProjectorSubcomponentImpl, built with the
            // config passed at create time.
            clipTrendTrackerProvider = ClipTrendTracker_Factory.create(trendProjectorSubcomponentFactoryProvider);
            // Unscoped reducer with its own inline TemperatureLevelProjector. It is separate from
            // the level projectors made inside the CalraZo, seat and trend child components.
            carStateReducerProvider = CarStateReducer_Factory.create(TemperatureLevelProjector_Factory.create());
            // Scoped permanent notifier over the notification manager and the same connected-car
            // factory that the service receives.
            permanentNotifierProvider = DoubleCheck.provider(PermanentNotifier_Factory.create(notificationManagerProvider, connectedCarNotificationFactoryProvider, contextProvider));
            batteryWarningNotifierProvider = DoubleCheck.provider(BatteryWarningNotifier_Factory.create(notificationManagerProvider, NotificationSoundHelper_Factory.create(), contextProvider));
            audioManagerProvider = DoubleCheck.provider(ServiceModule_ProvideAudioManagerFactory.create(serviceModule, contextProvider));
            // Scoped alarm sound player over the scoped audio manager. The take-break,
            // critical-temperature, clip-unbuckled and ZensaBex notifiers all receive this one
            // player.
            alarmSoundPlayerProvider = DoubleCheck.provider(AlarmSoundPlayer_Factory.create(contextProvider, audioManagerProvider));
            takeBreakNotifierProvider = TakeBreakNotifier_Factory.create(notificationManagerProvider, alarmSoundPlayerProvider, NotificationSoundHelper_Factory.create(), contextProvider);
            // The notifier is scoped once and exposed under its handler type.
            takeBreakHandlerProvider = DoubleCheck.provider((Provider) (takeBreakNotifierProvider));
            clipBuckledNotifierProvider = ClipBuckledNotifier_Factory.create(notificationManagerProvider, NotificationSoundHelper_Factory.create(), contextProvider);
            // Nothing else in this component calls clipBuckledNotifierProvider directly, so the
            // scoped handler is the only buckled notifier ever built. The critical-temperature and
            // clip-unbuckled pairs below work the same way.
            clipBuckledHandlerProvider = DoubleCheck.provider((Provider) (clipBuckledNotifierProvider));
            criticalTemperatureNotifierProvider = CriticalTemperatureNotifier_Factory.create(notificationManagerProvider, contextProvider, alarmSoundPlayerProvider, NotificationSoundHelper_Factory.create());
            criticalTemperatureHandlerProvider = DoubleCheck.provider((Provider) (criticalTemperatureNotifierProvider));
            // The intent helper needs the resource provider scoped in initialize. The child-alone
            // notification receiver below depends on it.
            intentHelperProvider = DoubleCheck.provider(IntentHelper_Factory.create(resourceProvider, contextProvider));
            // Unscoped. The scoped child-alone notifier holds one receiver, while
            // dashboardPresenter builds another directly through zensaBexNotificationReceiver().
            zensaBexNotificationReceiverProvider = ZensaBexNotificationReceiver_Factory.create(contextProvider, intentHelperProvider, clockProvider);
            // Every collaborator is passed by position, and ZensaBexSequenceCalculator and
            // NotificationSoundHelper are created inline. Both objects are private to this notifier.
            zensaBexNotifierProvider = DoubleCheck.provider(ZensaBexNotifier_Factory.create(contextProvider, notificationManagerProvider, alarmSoundPlayerProvider, zensaBexNotificationReceiverProvider, alarmManagerProvider, clockProvider, ZensaBexSequenceCalculator_Factory.create(), NotificationSoundHelper_Factory.create()));
            // Scoped notifier with its own inline NotificationSoundHelper. The notification
            // request dispatcher receives it through a raw cast.
            familyFailureNotifierProvider = DoubleCheck.provider(FamilyFailureNotifier_Factory.create(notificationManagerProvider, NotificationSoundHelper_Factory.create(), contextProvider));
            clipUnbuckledNotifierProvider = ClipUnbuckledNotifier_Factory.create(notificationManagerProvider, contextProvider, alarmSoundPlayerProvider, NotificationSoundHelper_Factory.create());
            clipUnbuckledHandlerProvider = DoubleCheck.provider((Provider) (clipUnbuckledNotifierProvider));
            feedbackRideFinishHandlerProvider = FeedbackRideFinishHandler_Factory.create(rideFinishedLoggerProvider);
            // Scopes the ride-finish handler under the sync RequestHandler type. It wraps the same
            // ride-finished logger as the clip removal tracker and the ride stop detector from
            // initialize.
            rideFinishedHandlerProvider = DoubleCheck.provider((Provider) (feedbackRideFinishHandlerProvider));
            chooseCarNotifierProvider = DoubleCheck.provider(ChooseCarNotifier_Factory.create(notificationManagerProvider, NotificationSoundHelper_Factory.create(), contextProvider));
            // The raw casts let notifiers whose provider type differs from the parameter type fill
            // the dispatcher's slots. Positions must match the constructor's parameter order,
            // because several slots share a type after the cast.
            notificationRequestDispatcherProvider = DoubleCheck.provider(NotificationRequestDispatcher_Factory.create(((Provider) (permanentNotifierProvider)), ((Provider) (batteryWarningNotifierProvider)), takeBreakHandlerProvider, clipBuckledHandlerProvider, criticalTemperatureHandlerProvider, ((Provider) (zensaBexNotifierProvider)), ((Provider) (familyFailureNotifierProvider)), clipUnbuckledHandlerProvider, rideFinishedHandlerProvider, chooseCarNotifierProvider));
            // The processor module exposes the scoped dispatcher as a NotificationRequestHandler,
            // and the state update dispatcher takes it in that form.
            notificationRequestHandlerProvider = DoubleCheck.provider(NotificationProcessorModule_ProvideNotificationProcessorFactory.create(notificationProcessorModule, notificationRequestDispatcherProvider));
            // Unscoped schedulers. Only the scoped location tracker on the next line consumes
            // them.
            rxLocationSchedulersProvider = LocationProviderModule_ProvideSchedulersFactory.create(locationProviderModule);
            // Scoped tracker over the same RxLocation instance that the LocationObservable objects
            // from initialize use.
            locationTrackerImplProvider = DoubleCheck.provider(LocationTrackerImpl_Factory.create(rxLocationProvider, clockProvider, rxLocationSchedulersProvider));
            // One LocationListener is shared by the state update dispatcher and the dashboard
            // presenter.
            locationListenerProvider = DoubleCheck.provider(LocationProviderModule_ProvideLocationSourceFactory.create(locationProviderModule, locationTrackerImplProvider));
            // First of the four interceptors. It takes nothing but the module.
            loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideFirstInterceptorFactory.create(networkModule));
            // The auth interceptor draws on the Caree session, so the Caree chain from initialize
            // must already be in place.
            authInterceptorProvider = DoubleCheck.provider(NetworkModule_HFactory.create(networkModule, careeSessionProvider));
            timezoneInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideSecondInterceptorFactory.create(networkModule));
            // The language interceptor needs the context, while the time zone interceptor on the
            // previous line takes nothing but the module.
            languageInterceptorProvider = DoubleCheck.provider(NetworkModule_JFactory.create(networkModule, contextProvider));
            accountParserProvider = DoubleCheck.provider(AccountParser_Factory.create());
            // Account store with five collaborators: parser, session, storage cache, the shared
            // database and preferences. It is scoped, so the logout use case on the next line
            // always sees this same store.
            accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create(accountParserProvider, careeSessionProvider, storageCacheProvider, databaseProvider, preferencesSourceProvider));
            // Unscoped use case. The scoped forced logout handler is its only consumer, so one
            // exists in practice.
            loginKitLogoutUseCaseProvider = LoginKitLogoutUseCase_Factory.create(careeSessionProvider, accountStoreProvider);
            // The forced logout handler needs loginKitLogoutUseCaseProvider. The authenticator needs
            // the handler, and the HTTP client needs the authenticator. These lines must stay in
            // that order.
            forcedLogoutHandlerProvider = DoubleCheck.provider(ForcedLogoutHandler_Factory.create(contextProvider, careeSessionProvider, loginKitLogoutUseCaseProvider));
            // Despite the factory name, this yields the OkHttp Authenticator. It takes the session
            // and the forced logout handler.
            authenticatorProvider = DoubleCheck.provider(NetworkModule_ProvideCareeNetworkConfigFactory.create(networkModule, careeSessionProvider, forcedLogoutHandlerProvider));
            // Interceptor arguments go by position: logging, auth, time zone, language, then the
            // authenticator.
            okHttpClientProvider = DoubleCheck.provider(ApiExecutorModule_ProvideOkHttpClientFactory.create(apiExecutorModule, loggingInterceptorProvider, authInterceptorProvider, timezoneInterceptorProvider, languageInterceptorProvider, authenticatorProvider));
            // Despite the Retrofit factory name, this yields an ApolloClient. It is built over the
            // HTTP client and the front API URL, not the account API URL.
            apolloClientProvider = DoubleCheck.provider(ApiExecutorModule_ProvideRetrofitFactory.create(apiExecutorModule, okHttpClientProvider, frontApiUrlProvider));
            // Unscoped. Only the scoped SubscriptionManager consumes it, so one holder is kept in
            // practice.
            rxApiSchedulersProvider = ApiExecutorModule_ProvideSchedulersFactory.create(apiExecutorModule);
            subscriptionManagerProvider = DoubleCheck.provider(SubscriptionManager_Factory.create(apolloClientProvider, clockProvider, rxApiSchedulersProvider));
            // The module exposes the scoped SubscriptionManager as the SubscriptionHandler that
            // the state update dispatcher and the dashboard presenter share.
            subscriptionHandlerProvider = DoubleCheck.provider(ApiExecutorModule_ProvideRequestExecutorFactory.create(apiExecutorModule, subscriptionManagerProvider));
            // Unscoped cleaner over the shared event database. Only the scoped restart scheduler
            // consumes it.
            oldEventCleanerProvider = OldEventCleaner_Factory.create(databaseManagerProvider, clockProvider);
            restartSchedulerProvider = DoubleCheck.provider(RestartScheduler_Factory.create(clockProvider, oldEventCleanerProvider));
            // The scoped restart scheduler, which holds its own cleaner, is exposed as the
            // MaintenanceScheduler that the state update dispatcher consumes.
            maintenanceSchedulerProvider = DoubleCheck.provider(EventSourcingModule_ProvideMaintenanceExecutorFactory.create(eventSourcingModule, restartSchedulerProvider));
            // Unscoped. The scoped request dispatcher on the next line is its only consumer, and
            // it wraps the scoped tracking dispatcher from initialize.
            analyticsDispatcherProvider = AnalyticsDispatcher_Factory.create(trackingDispatcherProvider);
            requestDispatcherProvider = DoubleCheck.provider(DeviceTrackingProcessorModule_ProvideDeviceTrackingProcessorFactory.create(deviceTrackingProcessorModule, analyticsDispatcherProvider));
            requestSchedulerProvider = DoubleCheck.provider(RequestScheduler_Factory.create(clockProvider));
            // The request scheduler, scoped over the clock, is exposed as the scheduling
            // RequestHandler. The state update dispatcher and the dashboard presenter get the same
            // one.
            scheduleRequestHandlerProvider = DoubleCheck.provider(ScheduleTimerProviderModule_ProvideScheduleTimerFactory.create(scheduleTimerProviderModule, requestSchedulerProvider));
            // The state update dispatcher takes twenty-one collaborators by position. The reducers
            // and mappers created inline here are unscoped and belong to this dispatcher alone.
            // Every provider argument must be assigned above this line.
            stateUpdateDispatcherProvider = DoubleCheck.provider(StateUpdateDispatcher_Factory.create(stateStoreProvider, calraZoStateProjectorProvider, NotificationReducer_Factory.create(), alarmEventProcessorProvider, EventMapper_Factory.create(), takeBreakManagerProvider, SeatMapReducer_Factory.create(), ConnectionReducer_Factory.create(), calraZoBatteryNotificationProjectorProvider, clipTrendTrackerProvider, carStateReducerProvider, DeviceListReducer_Factory.create(), RequestCooldownReducer_Factory.create(), ChildLeftBehindMonitor_Factory.create(), EventToActionMapper_Factory.create(), notificationRequestHandlerProvider, locationListenerProvider, subscriptionHandlerProvider, maintenanceSchedulerProvider, requestDispatcherProvider, scheduleRequestHandlerProvider));
            // The module exposes the scoped dispatcher as the EventProjector that the dashboard
            // presenter takes. In this component that presenter is its only consumer.
            eventProjectorProvider = DoubleCheck.provider(EventSourcingModule_ProvideProjectorManagerFactory.create(eventSourcingModule, stateUpdateDispatcherProvider));
            // Wraps the same CrashReporter as crashHandlerProvider, so both expose one shared
            // instance.
            throwableHandlerProvider = DoubleCheck.provider(EventSourcingModule_ProvideProcessFailureHandlerFactory.create(eventSourcingModule, crashReporterProvider));
        }

        /**
         * Fills the service's injectable members in a fixed sequence and returns the same service.
         * Scoped values such as the keep-alive manager and the connected-car factory are shared
         * across injections. The two presenters, the power-save receiver and the auto-reconnect
         * receiver are new objects on every call. The return value only allows chaining, so
         * callers may ignore it.
         */
        @CanIgnoreReturnValue
        private InternalBluetoothService injectService(InternalBluetoothService service) {
            InternalBluetoothService_MembersInjector.injectDontKillMyApp(service, keepAliveManagerProvider.get());
            // Building this presenter is the first step here that pulls the OBD sensor manager,
            // car repository and analyzer dispatcher providers. On the first injection that
            // creates those scoped objects.
            InternalBluetoothService_MembersInjector.injectObdServicePresenter(service, deviceConnectionPresenter());
            InternalBluetoothService_MembersInjector.injectPermanentNotificationBuilder(service, connectedCarNotificationFactoryProvider.get());
            InternalBluetoothService_MembersInjector.injectPowerSavingReceiver(service, powerSaveModeReceiver());
            // Created with new and no arguments, outside any provider, so each injection gets a
            // fresh receiver with no injected collaborators.
            InternalBluetoothService_MembersInjector.injectServiceReceiver(service, new AutoReconnectReceiver());
            // Injected last. The dashboard presenter pulls the event sink, event projector and
            // journal providers, which are the entry points of the event-sourcing and network
            // chains wired in initialize2.
            InternalBluetoothService_MembersInjector.injectSs3ServicePresenter(service, dashboardPresenter());
            return service;
        }

        /**
         * Each helper from here to carConnectionStatusUseCase builds a new object on every call
         * around scoped managers. deviceConnectionPresenter calls each top-level helper once, so
         * every presenter gets its own helpers while the managers behind them are shared.
         */
        private ObdAdapterStateStream obdAdapterStateStream() {
            return new ObdAdapterStateStream(obdSensorManagerProvider.get());
        }

        private SensorDevicesSingle sensorDevicesSingle() {
            return new SensorDevicesSingle(deviceConnectionManagerProvider.get());
        }

        private ReadCarFromVin readCarFromVin() {
            return new ReadCarFromVin(obdSensorManagerProvider.get(), carParserProvider.get(), carRepositoryProvider.get());
        }

        private RemoveDeviceAction removeDeviceAction() {
            return new RemoveDeviceAction(deviceConnectionManagerProvider.get());
        }

        private LoadCarUseCase loadCarUseCase() {
            return new LoadCarUseCase(carRepositoryProvider.get());
        }

        private ObdSystemSummaryStream obdSystemSummaryStream() {
            return new ObdSystemSummaryStream(obdSensorManagerProvider.get(), carRepositoryProvider.get(), deviceConnectionManagerProvider.get(), seatListenerProvider.get());
        }

        private LoadChestClipsUseCase loadChestClipsUseCase() {
            return new LoadChestClipsUseCase(carRepositoryProvider.get());
        }

        private ConnectObdDeviceAction connectObdDeviceAction() {
            return new ConnectObdDeviceAction(obdSensorManagerProvider.get());
        }

        private AutoConnectScheduler autoConnectScheduler() {
            // Gets the context by passing the kept serviceModule to the factory's static method,
            // not through contextProvider, and takes the scoped AlarmManager. It runs twice per
            // presenter, once for removeDeviceAndCancelAlarmAction and once for
            // saveDeviceAndScheduleAutoConnectAction. The two actions therefore hold separate
            // schedulers over one AlarmManager.
            return new AutoConnectScheduler(ServiceModule_ProvideApplicationContextFactory.provideApplicationContext(serviceModule), alarmManagerProvider.get());
        }

        private RemoveDeviceAndCancelAlarmAction removeDeviceAndCancelAlarmAction() {
            return new RemoveDeviceAndCancelAlarmAction(deviceConnectionManagerProvider.get(), autoConnectScheduler());
        }

        private IsDeviceStoredCheck isDeviceStoredCheck() {
            return new IsDeviceStoredCheck(deviceConnectionManagerProvider.get());
        }

        private SensorActionUseCase sensorActionUseCase() {
            // Pulls the scoped ObdAnalyzerDispatcher, so building the first presenter is what
            // triggers creation of that dispatcher.
            return new SensorActionUseCase(obdAnalyzerDispatcherProvider.get(), deviceConnectionManagerProvider.get());
        }

        private SensorDevicePairsObservable sensorDevicePairsObservable() {
            return new SensorDevicePairsObservable(deviceConnectionManagerProvider.get());
        }

        private DeleteObdDeviceUseCase deleteObdDeviceUseCase() {
            // Unlike the other device helpers, this one goes straight to the shared database
            // rather than through the device connection manager.
            return new DeleteObdDeviceUseCase(databaseProvider.get());
        }

        private RegisterCalraZoInternalCompletable registerCalraZoInternalCompletable() {
            return new RegisterCalraZoInternalCompletable(deviceConnectionManagerProvider.get());
        }

        private UnregisterCalraZoInternalCompletable unregisterCalraZoInternalCompletable() {
            return new UnregisterCalraZoInternalCompletable(deviceConnectionManagerProvider.get());
        }

        private GetRegisteredChestClipsFlowable getRegisteredChestClipsFlowable() {
            return new GetRegisteredChestClipsFlowable(deviceConnectionManagerProvider.get());
        }

        /**
         * Each call builds a new CarDetailRepository. The save, list and unify objects in the
         * presenter each hold their own, all over the same database and listener.
         */
        private CarDetailRepository carDetailRepository() {
            return new CarDetailRepository(databaseProvider.get(), seatListenerProvider.get());
        }

        private SaveCarDetailCompletable saveCarDetailCompletable() {
            return new SaveCarDetailCompletable(carDetailRepository());
        }

        private CarDetailListSource carDetailListSource() {
            return new CarDetailListSource(carDetailRepository());
        }

        private ClearAllDevicesAction clearAllDevicesAction() {
            return new ClearAllDevicesAction(obdSensorManagerProvider.get());
        }

        private SensorStoreUpdateTask sensorStoreUpdateTask() {
            return new SensorStoreUpdateTask(deviceConnectionManagerProvider.get());
        }

        private SaveDeviceAndScheduleAutoConnectAction saveDeviceAndScheduleAutoConnectAction() {
            // Four collaborators: the connection manager, the OBD sensor manager, a fresh
            // AutoConnectScheduler and the scoped java.time clock.
            return new SaveDeviceAndScheduleAutoConnectAction(deviceConnectionManagerProvider.get(), obdSensorManagerProvider.get(), autoConnectScheduler(), clockProvider.get());
        }

        private SensorDevicesObservable sensorDevicesObservable() {
            return new SensorDevicesObservable(deviceConnectionManagerProvider.get());
        }

        private UpdateDeviceTypeInStoreAction updateDeviceTypeInStoreAction() {
            return new UpdateDeviceTypeInStoreAction(deviceConnectionManagerProvider.get());
        }

        private WriteVehicleTypeBytes writeVehicleTypeBytes() {
            return new WriteVehicleTypeBytes(obdSensorManagerProvider.get());
        }

        private CarConnectionStatusUseCase carConnectionStatusUseCase() {
            // Combines the connection manager with the car repository. Both are scoped, so this
            // use case sees the same objects as the other helpers.
            return new CarConnectionStatusUseCase(deviceConnectionManagerProvider.get(), carRepositoryProvider.get());
        }

        private UnifyCarDescriptionsCompletable unifyCarDescriptionsCompletable() {
            return new UnifyCarDescriptionsCompletable(carDetailRepository());
        }

        /**
         * Builds the whole object tree for the presenter on each call. The argument list is
         * positional and long, and adjacent arguments such as the two sensor-device sources
         * have different types, so a type change there would fail to compile instead of silently
         * swapping.
         */
        private DeviceConnectionPresenter deviceConnectionPresenter() {
            // Arguments are evaluated left to right, so the helpers run in that order. During one
            // call carDetailRepository runs three times and autoConnectScheduler twice, and each
            // run produces a separate object.
            return new DeviceConnectionPresenter(obdAdapterStateStream(), sensorDevicesSingle(), readCarFromVin(), removeDeviceAction(), loadCarUseCase(), obdSystemSummaryStream(), loadChestClipsUseCase(), connectObdDeviceAction(), removeDeviceAndCancelAlarmAction(), isDeviceStoredCheck(), sensorActionUseCase(), sensorDevicePairsObservable(), deleteObdDeviceUseCase(), registerCalraZoInternalCompletable(), unregisterCalraZoInternalCompletable(), getRegisteredChestClipsFlowable(), saveCarDetailCompletable(), carDetailListSource(), clearAllDevicesAction(), sensorStoreUpdateTask(), saveDeviceAndScheduleAutoConnectAction(), sensorDevicesObservable(), updateDeviceTypeInStoreAction(), writeVehicleTypeBytes(), clockProvider.get(), bluetoothProfileProvider.get(), carConnectionStatusUseCase(), trackingDispatcherProvider.get(), unifyCarDescriptionsCompletable(), deviceConnectionManagerProvider.get());
        }

        private PowerSaveModeReceiver powerSaveModeReceiver() {
            // Built fresh on each injection from four scoped collaborators. The power manager and
            // the power-saving factory have no other consumer in this component.
            return new PowerSaveModeReceiver(powerManagerProvider.get(), notificationManagerProvider.get(), trackingDispatcherProvider.get(), powerSavingNotificationFactoryProvider.get());
        }

        /**
         * The same construction as zensaBexNotificationReceiverProvider, but done directly, so this
         * presenter's receiver is a separate instance from the child-alone notifier's.
         */
        private ZensaBexNotificationReceiver zensaBexNotificationReceiver() {
            return new ZensaBexNotificationReceiver(ServiceModule_ProvideApplicationContextFactory.provideApplicationContext(serviceModule), intentHelperProvider.get(), clockProvider.get());
        }

        private FamilyNotificationReceiver familyNotificationReceiver() {
            // Built fresh for each dashboard presenter from the context and the clock. It has no
            // provider field, so nothing else shares it.
            return new FamilyNotificationReceiver(ServiceModule_ProvideApplicationContextFactory.provideApplicationContext(serviceModule), clockProvider.get());
        }

        /**
         * Pulls the scoped event-sourcing singletons and builds new child-alone and family
         * notification receivers for this presenter only.
         */
        private DashboardPresenter dashboardPresenter() {
            // The event recorder passed here is the same scoped instance the seat listener was
            // built from. The state store and location listener are the ones the state update
            // dispatcher holds.
            return new DashboardPresenter(deviceEventSinkProvider.get(), eventProjectorProvider.get(), eventJournalProvider.get(), zensaBexNotificationReceiver(), familyNotificationReceiver(), zensaBexNotifierProvider.get(), locationListenerProvider.get(), stateStoreProvider.get(), deviceEventRecorderProvider.get(), subscriptionHandlerProvider.get(), throwableHandlerProvider.get(), scheduleRequestHandlerProvider.get());
        }

        @Override
        public void injectInternalBluetoothService(InternalBluetoothService service) {
            injectService(service);
        }
    }

    /**
     * Child component for one TemperatureTrendConfig. It keeps the config and the parent
     * reference. Every getTrendProjector() call builds a new TemperatureTrendProjector with a
     * fresh TemperatureLevelProjector, so projectors from the same child share only the config
     * object.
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
     * Child component bound to one SeatIdentifier. getReducer() makes a new SeatAlarmReducer for
     * that seat on every call, and the seat identifier is the only state it passes on.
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
     * Child component for one dongle identifier and its info. projector() returns a new
     * DongleProjector built from those two values each time it is called.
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
     * Child component for one clip identifier and its info. Each projector() call creates a new
     * CalraZoProjector with its own TakeBreakSubProjector and TemperatureLevelProjector. None of
     * these are shared with the parent's take-break manager or car state reducer.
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
                    new TakeBreakSubProjector(), new seat.temperature.TemperatureLevelProjector());
        }
    }

    /**
     * Child component for one seat identifier and its seat info. Each projector() call creates a
     * SeatProjector with a new battery level classifier, take-break sub-projector and temperature
     * level projector.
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
            return new app.calrazo.projector.SeatProjector(seatIdentifier, seatInfo, new CalraZoBatteryLevelClassifier(),
                    new TakeBreakSubProjector(), new seat.temperature.TemperatureLevelProjector());
        }
    }

    /**
     * Creates trend child components on demand. It holds only the parent component, so any number
     * of these factory objects behave the same.
     */
    private static final class TrendProjectorSubcomponentFactoryImpl
            implements seat.temperature.TrendProjectorSubcomponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private TrendProjectorSubcomponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public seat.temperature.TrendProjectorSubcomponent create(seat.temperature.TemperatureTrendConfig temperatureTrendConfig) {
            // Rejects a null config here with a NullPointerException, so a missing config fails at
            // create() instead of later inside getTrendProjector().
            Preconditions.checkNotNull(temperatureTrendConfig);
            return new TrendProjectorSubcomponentImpl(serviceComponentImpl, temperatureTrendConfig);
        }
    }

    private static final class SeatAlarmSubcomponentFactoryImpl implements app.alarm2.SeatAlarmSubcomponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private SeatAlarmSubcomponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.alarm2.SeatAlarmSubcomponent create(app.action.SeatIdentifier seatIdentifier) {
            // A null seat fails here with a NullPointerException before any child component
            // exists.
            Preconditions.checkNotNull(seatIdentifier);
            return new SeatAlarmSubcomponentImpl(serviceComponentImpl, seatIdentifier);
        }
    }

    private static final class DongleProjectorComponentFactoryImpl implements app.calrazo.projector.DongleProjectorComponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private DongleProjectorComponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.calrazo.projector.DongleProjectorComponent withDongle(app.action.DongleIdentifier dongleIdentifier,
                app.action.SS2DongleInfo dongleInfo) {
            // The keys are checked in order. With a null identifier the info is never examined,
            // because the first check already throws.
            Preconditions.checkNotNull(dongleIdentifier);
            Preconditions.checkNotNull(dongleInfo);
            return new DongleProjectorComponentImpl(serviceComponentImpl, dongleIdentifier, dongleInfo);
        }
    }

    private static final class CalraZoProjectorComponentFactoryImpl
            implements app.calrazo.projector.CalraZoProjectorComponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private CalraZoProjectorComponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.calrazo.projector.CalraZoProjectorComponent withClip(app.action.ClipIdentifier clipIdentifier,
                app.action.SS2ClipInfo clipInfo) {
            // A null clip identifier or clip info throws a NullPointerException here, before the
            // child component is built.
            Preconditions.checkNotNull(clipIdentifier);
            Preconditions.checkNotNull(clipInfo);
            return new CalraZoProjectorComponentImpl(serviceComponentImpl, clipIdentifier, clipInfo);
        }
    }

    private static final class SeatProjectorComponentFactoryImpl implements app.calrazo.projector.SeatProjectorComponent.Factory {
        private final ServiceComponentImpl serviceComponentImpl;

        private SeatProjectorComponentFactoryImpl(ServiceComponentImpl serviceComponentImpl) {
            this.serviceComponentImpl = serviceComponentImpl;
        }

        @Override
        public app.calrazo.projector.SeatProjectorComponent withSeat(app.action.SeatIdentifier seatIdentifier, app.action.SeatInfo seatInfo) {
            // Same null checks for the seat identifier and seat info. This factory reaches
            // CalraZoStateProjector through seatProjectorComponentFactoryProvider.
            Preconditions.checkNotNull(seatIdentifier);
            Preconditions.checkNotNull(seatInfo);
            return new SeatProjectorComponentImpl(serviceComponentImpl, seatIdentifier, seatInfo);
        }
    }

    /**
     * Collects modules for build(). Only serviceModule has a setter, so every other module field
     * is still null when build() runs and is always replaced by a default-constructed module.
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
         * Throws IllegalStateException when serviceModule was never set. The defaults are written
         * back into the builder's fields. Calling build() twice on one builder therefore yields
         * two components with separate singletons that share the same module objects.
         */
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            // Fifteen modules are defaulted the same way. Each check is a plain null test, so the
            // order among them has no effect.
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
            // All sixteen modules go to the constructor in one fixed order that matches
            // ServiceComponentImpl's parameter list.
            return new ServiceComponentImpl(serviceModule, tasteModule, flavorModule, bluetoothModule, trackingModule,
                    locationModule, careeModule, networkModule, eventSourcingModule, stateStoreModule,
                    notificationProcessorModule, locationProviderModule, apiExecutorModule, ss2ServiceModule,
                    deviceTrackingProcessorModule, scheduleTimerProviderModule);
        }

        /**
         * Fails fast with a NullPointerException on null, so build() can only report a missing
         * module, never a null one. A second call replaces the first module, and the builder is
         * returned for chaining.
         */
        public ServiceComponentBuilder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }
}
