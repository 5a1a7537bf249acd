/*
 * Builds a LeftKidInRunningCarAlert for Dagger from seven injected dependencies. Each get() call
 * resolves all seven providers and hands the results to newInstance, which calls the alert's
 * constructor. The public constructor and create only store providers and resolve nothing. The
 * notification factory argument is the type LoggerServiceFactory builds, and the finished alert is
 * one of the inputs CompositeFactory passes to ObdAnalyzerDispatcher.
 */
package alert;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.devices.DeviceConnectionManager;
import app.location.LocationObservable;
import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import sensor.bluetooth.ObdSensorManager;

/**
 * The Singleton scope is only recorded as metadata. get() keeps no instance, so any
 * single-instance caching has to come from whatever holds this factory. The qualifier entry
 * records that the injected Context carries the ApplicationContext qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class AlertGateFactory implements Factory<LeftKidInRunningCarAlert> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<ObdSensorManager> scannerProvider;

  private final Provider<LocationObservable> readingStoreProvider;

  private final Provider<DeviceConnectionManager> safetyProvider;

  private final Provider<TrackingDispatcher> appSettingsProvider;

  private final Provider<LeftKidInRunningCarNotificationFactory> loggerProvider;

  /**
   * Providers are matched by position and type, not by name. The names here do not follow their
   * types; for example, scannerProvider supplies an ObdSensorManager and loggerProvider a
   * notification factory. Go by the declared types when reordering or adding a dependency.
   */
  public AlertGateFactory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ObdSensorManager> scannerProvider,
      Provider<LocationObservable> readingStoreProvider,
      Provider<DeviceConnectionManager> safetyProvider,
      Provider<TrackingDispatcher> appSettingsProvider,
      Provider<LeftKidInRunningCarNotificationFactory> loggerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.scannerProvider = scannerProvider;
    this.readingStoreProvider = readingStoreProvider;
    this.safetyProvider = safetyProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LeftKidInRunningCarAlert get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are never asked and no alert is built.
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), scannerProvider.get(), readingStoreProvider.get(), safetyProvider.get(), appSettingsProvider.get(), loggerProvider.get());
  }

  public static AlertGateFactory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ObdSensorManager> scannerProvider,
      Provider<LocationObservable> readingStoreProvider,
      Provider<DeviceConnectionManager> safetyProvider,
      Provider<TrackingDispatcher> appSettingsProvider,
      Provider<LeftKidInRunningCarNotificationFactory> loggerProvider) {
    return new AlertGateFactory(contextProvider, notificationManagerProvider, scannerProvider, readingStoreProvider, safetyProvider, appSettingsProvider, loggerProvider);
  }

  public static LeftKidInRunningCarAlert newInstance(Context context,
      NotificationManagerCompat notificationManager, ObdSensorManager scanner,
      LocationObservable readingStore, DeviceConnectionManager safety,
      TrackingDispatcher appSettings, LeftKidInRunningCarNotificationFactory logger) {
    return new LeftKidInRunningCarAlert(context, notificationManager, scanner, readingStore, safety, appSettings, logger);
  }
}
