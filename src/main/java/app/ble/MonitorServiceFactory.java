/*
 * Assembles a SeatAggregate from nine dependencies: three app.journal services, a
 * BleDeviceController, a CrashHandler, notification preferences, a Clock, a VehicleRepository and
 * a DevicePerformanceChecker. The factory holds one Provider per dependency. get() resolves all
 * nine and forwards them through newInstance, whose parameter order must match the SeatAggregate
 * constructor exactly, since every argument is placed by position alone.
 */
package app.ble;

import app.device3.DevicePerformanceChecker;

import app.di.prefs.NotificationPreferences;

import app.journal.EventJournal;
import app.journal.EventPersister;
import app.journal.EventRepository;

import app.vehicle2.VehicleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only, and this class keeps no instance between get()
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitorServiceFactory implements Factory<SeatAggregate> {
  private final Provider<EventJournal> scanStoreProvider;

  private final Provider<EventPersister> scanControllerProvider;

  private final Provider<EventRepository> scanSinkProvider;

  private final Provider<BleDeviceController> notifierProvider;

  private final Provider<CrashHandler> readingStoreProvider;

  private final Provider<NotificationPreferences> settingsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<VehicleRepository> loggerProvider;

  private final Provider<DevicePerformanceChecker> appSettingsProvider;

  /**
   * The constructor only stores its arguments, so building the factory triggers no dependency
   * work. Each argument is bound by position: for example, the fifth parameter, the CrashHandler
   * provider, goes to readingStoreProvider.
   */
  public MonitorServiceFactory(Provider<EventJournal> scanStoreProvider,
      Provider<EventPersister> scanControllerProvider,
      Provider<EventRepository> scanSinkProvider, Provider<BleDeviceController> notifierProvider,
      Provider<CrashHandler> readingStoreProvider,
      Provider<NotificationPreferences> settingsProvider, Provider<Clock> clockProvider,
      Provider<VehicleRepository> loggerProvider,
      Provider<DevicePerformanceChecker> appSettingsProvider) {
    this.scanStoreProvider = scanStoreProvider;
    this.scanControllerProvider = scanControllerProvider;
    this.scanSinkProvider = scanSinkProvider;
    this.notifierProvider = notifierProvider;
    this.readingStoreProvider = readingStoreProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public SeatAggregate get() {
    // Resolves the nine providers left to right, once per call, so a provider with side effects
    // runs on every get(). A null from any of them reaches SeatAggregate unchecked.
    return newInstance(scanStoreProvider.get(), scanControllerProvider.get(), scanSinkProvider.get(), notifierProvider.get(), readingStoreProvider.get(), settingsProvider.get(), clockProvider.get(), loggerProvider.get(), appSettingsProvider.get());
  }

  public static MonitorServiceFactory create(Provider<EventJournal> scanStoreProvider,
      Provider<EventPersister> scanControllerProvider,
      Provider<EventRepository> scanSinkProvider, Provider<BleDeviceController> notifierProvider,
      Provider<CrashHandler> readingStoreProvider,
      Provider<NotificationPreferences> settingsProvider, Provider<Clock> clockProvider,
      Provider<VehicleRepository> loggerProvider,
      Provider<DevicePerformanceChecker> appSettingsProvider) {
    // Returns a new factory on every call, unlike the no-argument factories in this program, which
    // share one holder instance.
    return new MonitorServiceFactory(scanStoreProvider, scanControllerProvider, scanSinkProvider, notifierProvider, readingStoreProvider, settingsProvider, clockProvider, loggerProvider, appSettingsProvider);
  }

  public static SeatAggregate newInstance(EventJournal scanStore, EventPersister scanController,
      EventRepository scanSink, BleDeviceController notifier, CrashHandler readingStore,
      NotificationPreferences settings, Clock clock, VehicleRepository logger,
      DevicePerformanceChecker appSettings) {
    // A static entry point that skips the providers entirely, so a caller can supply collaborators
    // it has already built, such as a fixed Clock.
    return new SeatAggregate(scanStore, scanController, scanSink, notifier, readingStore, settings, clock, logger, appSettings);
  }
}
