/*
 * Builds a ForgottenKidAlert from five providers: the context, the notification manager, the
 * ForgottenKidNotificationFactory that ContextGatewayFactory builds, a TrackingDispatcher and a
 * java.time.Clock. get() resolves them on every call and passes them through newInstance to the
 * constructor. Each call therefore yields a fresh alert unless the holder of this factory caches
 * it. The alert is one of the inputs CompositeFactory gives ObdAnalyzerDispatcher.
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
 * Scope and qualifier annotations are metadata read by Dagger. The Singleton scope is not enforced
 * here, and the qualifier marks the Context parameter as the ApplicationContext binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ClockNotifierFactory implements Factory<ForgottenKidAlert> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<ForgottenKidNotificationFactory> gateProvider;

  private final Provider<TrackingDispatcher> safetyMonitorProvider;

  private final Provider<Clock> clockProvider;

  public ClockNotifierFactory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ForgottenKidNotificationFactory> gateProvider,
      Provider<TrackingDispatcher> safetyMonitorProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.gateProvider = gateProvider;
    this.safetyMonitorProvider = safetyMonitorProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ForgottenKidAlert get() {
    // Arguments are resolved left to right in constructor order, with the Clock requested last. If
    // an earlier provider fails, the Clock is never asked for.
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), gateProvider.get(), safetyMonitorProvider.get(), clockProvider.get());
  }

  public static ClockNotifierFactory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ForgottenKidNotificationFactory> gateProvider,
      Provider<TrackingDispatcher> safetyMonitorProvider, Provider<Clock> clockProvider) {
    return new ClockNotifierFactory(contextProvider, notificationManagerProvider, gateProvider, safetyMonitorProvider, clockProvider);
  }

  public static ForgottenKidAlert newInstance(Context context,
      NotificationManagerCompat notificationManager, ForgottenKidNotificationFactory gate,
      TrackingDispatcher safetyMonitor, Clock clock) {
    return new ForgottenKidAlert(context, notificationManager, gate, safetyMonitor, clock);
  }
}
