/*
 * Creates BatteryWarningNotifier objects for dependency injection from a
 * NotificationManagerCompat, a NotificationSoundHelper and an application-qualified Context. Its
 * scope metadata names Singleton, yet get builds a new notifier on every call after resolving the
 * three providers in that order. This class alone therefore does not keep one shared instance.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.notification2.NotificationSoundHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class NotificationHelperFactory implements Factory<BatteryWarningNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  private final Provider<NotificationSoundHelper> settings;

  private final Provider<Context> context;

  public NotificationHelperFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    this.notificationManager = notificationManager;
    this.settings = settings;
    this.context = context;
  }

  @Override
  public BatteryWarningNotifier get() {
    // All three providers are queried on each call; nothing from an earlier call is reused.
    return newInstance(notificationManager.get(), settings.get(), context.get());
  }

  public static NotificationHelperFactory create(
      Provider<NotificationManagerCompat> notificationManager,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    return new NotificationHelperFactory(notificationManager, settings, context);
  }

  /**
   * Takes already-resolved values and calls the BatteryWarningNotifier constructor with them in
   * the same order.
   */
  public static BatteryWarningNotifier newInstance(NotificationManagerCompat notificationManager,
      NotificationSoundHelper settings, Context context) {
    return new BatteryWarningNotifier(notificationManager, settings, context);
  }
}
