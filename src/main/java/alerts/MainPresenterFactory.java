/*
 * Builds HomePresenter instances for dependency injection from twenty-five providers. These cover
 * logging, daily-check and notification use cases, Bluetooth and OBD scanning, firmware lookup, a
 * clock and a boolean flag. The constructor or create only stores the providers. Each get call
 * then pulls one value from every provider in declaration order and hands them to newInstance,
 * which calls the HomePresenter constructor in the same order. Nothing is cached here, so every
 * get yields a new presenter and queries every provider again.
 */
package alerts;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import app.bluetooth2.ConnectedSensorDevices;
import app.di.bluetooth.ConnectedDeviceIdsSource;
import app.di.factories.DeviceProductValidator;
import app.di.singleton.UuidGenerator;
import app.disclaimer.DisclaimerConfirmedState;
import app.factory.domain.DialogDismissedLogger;
import app.factory.domain.DialogOpenedLogger;
import app.factory.domain.FeedbackPromptDelay;
import app.factory.domain.FeedbackSubmittedLogger;
import app.firmware2.FirmwareLookupTask;
import app.obd2.ScanObdDevices;
import app.startup.DashboardAnalytics;
import app.startup.ShutdownBannerRepository;
import app.sync.BluetoothCommandSender;
import app.tracking.TrackingDispatcher;
import app.usecase2.CancelForgottenKidNotificationUseCase;
import app.car3.CarSeatAdjustFlagUseCase;
import app.car3.DailyCheckNeverShowAgainUseCase;
import app.car3.DailyCheckNowUseCase;
import app.car3.DailyCheckShouldShowUseCase;
import bluetooth.BluetoothDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * The scope metadata names a PerScreen scope and the qualifier metadata a ShowFeaturedTab
 * qualifier; they describe the binding, while get itself applies no scoping.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ShowFeaturedTab")
@DaggerGenerated
public final class MainPresenterFactory implements Factory<HomePresenter> {
  /**
   * Field names here do not describe the types they hold; this one, for instance, supplies a
   * FeedbackPromptDelay. When editing, match each field to its constructor parameter and declared
   * type rather than to its name.
   */
  private final Provider<FeedbackPromptDelay> navigator;

  private final Provider<DialogOpenedLogger> bluetoothHelper;

  private final Provider<DialogDismissedLogger> notificationHelper;

  private final Provider<FeedbackSubmittedLogger> sensorHelper;

  private final Provider<TrackingDispatcher> featureHelper;

  private final Provider<CarSeatAdjustFlagUseCase> userSession;

  private final Provider<DailyCheckShouldShowUseCase> deviceSettings;

  private final Provider<DailyCheckNowUseCase> cloudSync;

  private final Provider<CancelForgottenKidNotificationUseCase> analytics;

  private final Provider<AlertDialogs> screenHelper;

  private final Provider<DailyCheckNeverShowAgainUseCase> router;

  private final Provider<FirmwareLookupTask> scanner;

  private final Provider<ConnectedSensorDevices> alarmSource;

  private final Provider<DisclaimerConfirmedState> logger;

  private final Provider<ScanObdDevices> config;

  private final Provider<BluetoothServiceDelegate> service;

  /**
   * Despite its name, this provider yields a BluetoothCommandSender; the java.time.Clock comes
   * from timer below.
   */
  private final Provider<BluetoothCommandSender> clock;

  private final Provider<UuidGenerator> store;

  /**
   * Supplies the java.time.Clock, which is passed to the presenter at the position of the timer
   * parameter of newInstance.
   */
  private final Provider<Clock> timer;

  private final Provider<ConnectedDeviceIdsSource> localStore;

  private final Provider<BluetoothDelegate> reporter;

  /**
   * Boxed flag provider. newInstance takes a primitive boolean, so if this provider returns null,
   * get throws NullPointerException while unboxing. By then the earlier providers have already
   * been queried, but no presenter has been built.
   */
  private final Provider<Boolean> featuredEnabled;

  private final Provider<DashboardAnalytics> sensorFeed;

  private final Provider<DeviceProductValidator> notifier;

  private final Provider<ShutdownBannerRepository> tracker;

  /**
   * Only stores the providers; none is queried until get, so dependencies are resolved on each
   * call. The parameter order must stay identical to create and newInstance, since all three pass
   * values purely by position.
   */
  public MainPresenterFactory(Provider<FeedbackPromptDelay> navigator,
      Provider<DialogOpenedLogger> bluetoothHelper,
      Provider<DialogDismissedLogger> notificationHelper,
      Provider<FeedbackSubmittedLogger> sensorHelper, Provider<TrackingDispatcher> featureHelper,
      Provider<CarSeatAdjustFlagUseCase> userSession,
      Provider<DailyCheckShouldShowUseCase> deviceSettings,
      Provider<DailyCheckNowUseCase> cloudSync,
      Provider<CancelForgottenKidNotificationUseCase> analytics, Provider<AlertDialogs> screenHelper,
      Provider<DailyCheckNeverShowAgainUseCase> router, Provider<FirmwareLookupTask> scanner,
      Provider<ConnectedSensorDevices> alarmSource, Provider<DisclaimerConfirmedState> logger,
      Provider<ScanObdDevices> config, Provider<BluetoothServiceDelegate> service,
      Provider<BluetoothCommandSender> clock, Provider<UuidGenerator> store,
      Provider<Clock> timer, Provider<ConnectedDeviceIdsSource> localStore,
      Provider<BluetoothDelegate> reporter, Provider<Boolean> featuredEnabled,
      Provider<DashboardAnalytics> sensorFeed, Provider<DeviceProductValidator> notifier,
      Provider<ShutdownBannerRepository> tracker) {
    this.navigator = navigator;
    this.bluetoothHelper = bluetoothHelper;
    this.notificationHelper = notificationHelper;
    this.sensorHelper = sensorHelper;
    this.featureHelper = featureHelper;
    this.userSession = userSession;
    this.deviceSettings = deviceSettings;
    this.cloudSync = cloudSync;
    this.analytics = analytics;
    this.screenHelper = screenHelper;
    this.router = router;
    this.scanner = scanner;
    this.alarmSource = alarmSource;
    this.logger = logger;
    this.config = config;
    this.service = service;
    this.clock = clock;
    this.store = store;
    this.timer = timer;
    this.localStore = localStore;
    this.reporter = reporter;
    this.featuredEnabled = featuredEnabled;
    this.sensorFeed = sensorFeed;
    this.notifier = notifier;
    this.tracker = tracker;
  }

  @Override
  public HomePresenter get() {
    // Java evaluates these arguments left to right, so providers are queried in field order,
    // navigator first and tracker last. If one throws, the later ones are not called and no
    // presenter is created. Calling get twice calls every provider twice and returns two distinct
    // presenters.
    return newInstance(navigator.get(), bluetoothHelper.get(), notificationHelper.get(), sensorHelper.get(), featureHelper.get(), userSession.get(), deviceSettings.get(), cloudSync.get(), analytics.get(), screenHelper.get(), router.get(), scanner.get(), alarmSource.get(), logger.get(), config.get(), service.get(), clock.get(), store.get(), timer.get(), localStore.get(), reporter.get(), featuredEnabled.get(), sensorFeed.get(), notifier.get(), tracker.get());
  }

  /**
   * Static counterpart of the constructor; it adds no checks and keeps the same positional
   * ordering.
   */
  public static MainPresenterFactory create(Provider<FeedbackPromptDelay> navigator,
      Provider<DialogOpenedLogger> bluetoothHelper,
      Provider<DialogDismissedLogger> notificationHelper,
      Provider<FeedbackSubmittedLogger> sensorHelper, Provider<TrackingDispatcher> featureHelper,
      Provider<CarSeatAdjustFlagUseCase> userSession,
      Provider<DailyCheckShouldShowUseCase> deviceSettings,
      Provider<DailyCheckNowUseCase> cloudSync,
      Provider<CancelForgottenKidNotificationUseCase> analytics, Provider<AlertDialogs> screenHelper,
      Provider<DailyCheckNeverShowAgainUseCase> router, Provider<FirmwareLookupTask> scanner,
      Provider<ConnectedSensorDevices> alarmSource, Provider<DisclaimerConfirmedState> logger,
      Provider<ScanObdDevices> config, Provider<BluetoothServiceDelegate> service,
      Provider<BluetoothCommandSender> clock, Provider<UuidGenerator> store,
      Provider<Clock> timer, Provider<ConnectedDeviceIdsSource> localStore,
      Provider<BluetoothDelegate> reporter, Provider<Boolean> featuredEnabled,
      Provider<DashboardAnalytics> sensorFeed, Provider<DeviceProductValidator> notifier,
      Provider<ShutdownBannerRepository> tracker) {
    return new MainPresenterFactory(navigator, bluetoothHelper, notificationHelper, sensorHelper, featureHelper, userSession, deviceSettings, cloudSync, analytics, screenHelper, router, scanner, alarmSource, logger, config, service, clock, store, timer, localStore, reporter, featuredEnabled, sensorFeed, notifier, tracker);
  }

  /**
   * Builds a presenter from already-resolved values without touching any provider. featuredEnabled
   * arrives here as a primitive, so it can never be null at this point.
   */
  public static HomePresenter newInstance(FeedbackPromptDelay navigator,
      DialogOpenedLogger bluetoothHelper, DialogDismissedLogger notificationHelper,
      FeedbackSubmittedLogger sensorHelper, TrackingDispatcher featureHelper,
      CarSeatAdjustFlagUseCase userSession, DailyCheckShouldShowUseCase deviceSettings,
      DailyCheckNowUseCase cloudSync, CancelForgottenKidNotificationUseCase analytics,
      AlertDialogs screenHelper, DailyCheckNeverShowAgainUseCase router,
      FirmwareLookupTask scanner, ConnectedSensorDevices alarmSource, DisclaimerConfirmedState logger,
      ScanObdDevices config, BluetoothServiceDelegate service, BluetoothCommandSender clock,
      UuidGenerator store, Clock timer, ConnectedDeviceIdsSource localStore,
      BluetoothDelegate reporter, boolean featuredEnabled, DashboardAnalytics sensorFeed,
      DeviceProductValidator notifier, ShutdownBannerRepository tracker) {
    // Each of the twenty-five parameter types appears only once in this list, so each argument can
    // be identified by its type as well as by its position.
    return new HomePresenter(navigator, bluetoothHelper, notificationHelper, sensorHelper, featureHelper, userSession, deviceSettings, cloudSync, analytics, screenHelper, router, scanner, alarmSource, logger, config, service, clock, store, timer, localStore, reporter, featuredEnabled, sensorFeed, notifier, tracker);
  }
}
