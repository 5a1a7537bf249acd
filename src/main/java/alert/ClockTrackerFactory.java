/*
 * Builds a LowBatteryClipAlert from a Clock, a context, a notification manager, a
 * TrackingDispatcher and the LowBatteryNotificationFactory that PolicyServiceFactory builds. The
 * public constructor and create only keep the providers. Each get() call resolves all five and
 * hands them to newInstance, which calls the alert's constructor.
 */
package alert;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata here; nothing caches the result, so repeated get() calls
 * give distinct alerts. The qualifier marks the Context as the ApplicationContext binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ClockTrackerFactory implements Factory<LowBatteryClipAlert> {
  private final Provider<Clock> clockProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<TrackingDispatcher> appSettingsProvider;

  private final Provider<LowBatteryNotificationFactory> thresholdProvider;

  /**
   * The Clock comes first in this factory, before the Context, which is the reverse of
   * ClockServiceFactory. Keep each order matched to its own constructor.
   */
  public ClockTrackerFactory(Provider<Clock> clockProvider, Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<TrackingDispatcher> appSettingsProvider,
      Provider<LowBatteryNotificationFactory> thresholdProvider) {
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.thresholdProvider = thresholdProvider;
  }

  @Override
  public LowBatteryClipAlert get() {
    // Providers are asked left to right, Clock first. An exception from any of them stops get()
    // before the alert exists.
    return newInstance(clockProvider.get(), contextProvider.get(), notificationManagerProvider.get(), appSettingsProvider.get(), thresholdProvider.get());
  }

  public static ClockTrackerFactory create(Provider<Clock> clockProvider,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<TrackingDispatcher> appSettingsProvider,
      Provider<LowBatteryNotificationFactory> thresholdProvider) {
    return new ClockTrackerFactory(clockProvider, contextProvider, notificationManagerProvider, appSettingsProvider, thresholdProvider);
  }

  public static LowBatteryClipAlert newInstance(Clock clock, Context context,
      NotificationManagerCompat notificationManager, TrackingDispatcher appSettings,
      LowBatteryNotificationFactory threshold) {
    return new LowBatteryClipAlert(clock, context, notificationManager, appSettings, threshold);
  }
}
