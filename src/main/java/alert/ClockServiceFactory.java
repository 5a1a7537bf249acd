/*
 * Builds an EmptyBatteryClipAlert from a context, a Clock, a notification manager and the
 * EmptyBatteryNotificationFactory that ContextProviderFactory builds. get() resolves the four
 * providers and passes them through newInstance in that order. Unlike ClockTrackerFactory, the
 * Context comes before the Clock here.
 */
package alert;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Singleton is recorded for Dagger but not applied by this class, so get() creates a new alert on
 * each call. The qualifier covers the injected Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ClockServiceFactory implements Factory<EmptyBatteryClipAlert> {
  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<EmptyBatteryNotificationFactory> thresholdProvider;

  public ClockServiceFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<EmptyBatteryNotificationFactory> thresholdProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.thresholdProvider = thresholdProvider;
  }

  @Override
  public EmptyBatteryClipAlert get() {
    return newInstance(contextProvider.get(), clockProvider.get(), notificationManagerProvider.get(), thresholdProvider.get());
  }

  public static ClockServiceFactory create(Provider<Context> contextProvider,
      Provider<Clock> clockProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<EmptyBatteryNotificationFactory> thresholdProvider) {
    return new ClockServiceFactory(contextProvider, clockProvider, notificationManagerProvider, thresholdProvider);
  }

  /**
   * Static entry point that skips providers, for callers that already hold the four objects.
   * Arguments are taken in the same order get() uses and passed straight to the constructor.
   */
  public static EmptyBatteryClipAlert newInstance(Context context, Clock clock,
      NotificationManagerCompat notificationManager, EmptyBatteryNotificationFactory threshold) {
    return new EmptyBatteryClipAlert(context, clock, notificationManager, threshold);
  }
}
