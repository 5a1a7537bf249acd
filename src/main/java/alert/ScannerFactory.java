/*
 * Builds a NumberOfClipsNotifier from a context, a StorageCache, a TrackingDispatcher, the
 * ClipCountNotificationFactory that TrackerServiceFactory builds and a notification manager. Each
 * get() call resolves the five providers in that order and hands them to newInstance; create and
 * the constructor only store them. The notifier is one of the inputs CompositeFactory passes to
 * ObdAnalyzerDispatcher.
 */
package alert;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.persistence.StorageCache;
import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only, so get() builds a new notifier each time. The qualifier
 * marks the Context as the ApplicationContext binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ScannerFactory implements Factory<NumberOfClipsNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<StorageCache> safetyMonitorProvider;

  private final Provider<TrackingDispatcher> appSettingsProvider;

  private final Provider<ClipCountNotificationFactory> trackerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  /**
   * The notification manager comes last here, not second as in the alert factories. The order must
   * follow this notifier's constructor.
   */
  public ScannerFactory(Provider<Context> contextProvider,
      Provider<StorageCache> safetyMonitorProvider,
      Provider<TrackingDispatcher> appSettingsProvider,
      Provider<ClipCountNotificationFactory> trackerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.safetyMonitorProvider = safetyMonitorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NumberOfClipsNotifier get() {
    return newInstance(contextProvider.get(), safetyMonitorProvider.get(), appSettingsProvider.get(), trackerProvider.get(), notificationManagerProvider.get());
  }

  public static ScannerFactory create(Provider<Context> contextProvider,
      Provider<StorageCache> safetyMonitorProvider,
      Provider<TrackingDispatcher> appSettingsProvider,
      Provider<ClipCountNotificationFactory> trackerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new ScannerFactory(contextProvider, safetyMonitorProvider, appSettingsProvider, trackerProvider, notificationManagerProvider);
  }

  /**
   * Names like safetyMonitor and tracker do not follow their types; position and type decide the
   * mapping.
   */
  public static NumberOfClipsNotifier newInstance(Context context,
      StorageCache safetyMonitor, TrackingDispatcher appSettings,
      ClipCountNotificationFactory tracker, NotificationManagerCompat notificationManager) {
    return new NumberOfClipsNotifier(context, safetyMonitor, appSettings, tracker, notificationManager);
  }
}
