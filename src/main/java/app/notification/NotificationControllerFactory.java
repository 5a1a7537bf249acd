/*
 * Creates CriticalTemperatureNotifier objects for dependency injection from four providers: a
 * NotificationManagerCompat, an application-qualified Context, an AlarmSoundPlayer and a
 * NotificationSoundHelper. The factory only stores the providers. get resolves them in that order,
 * and newInstance hands them by position to the notifier constructor, so every call yields a new
 * notifier.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.notification2.AlarmSoundPlayer;
import app.notification2.NotificationSoundHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class NotificationControllerFactory implements Factory<CriticalTemperatureNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  private final Provider<Context> context;

  /**
   * Despite its name, this provider yields the AlarmSoundPlayer. This notifier receives it in
   * addition to the sound helper, which the three-provider notification factories also supply.
   */
  private final Provider<AlarmSoundPlayer> source;

  private final Provider<NotificationSoundHelper> settings;

  public NotificationControllerFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<Context> context, Provider<AlarmSoundPlayer> source,
      Provider<NotificationSoundHelper> settings) {
    this.notificationManager = notificationManager;
    this.context = context;
    this.source = source;
    this.settings = settings;
  }

  @Override
  public CriticalTemperatureNotifier get() {
    // Context comes second here, unlike the three-provider notification factories, where it is
    // last; keep this order in step with newInstance.
    return newInstance(notificationManager.get(), context.get(), source.get(), settings.get());
  }

  public static NotificationControllerFactory create(
      Provider<NotificationManagerCompat> notificationManager, Provider<Context> context,
      Provider<AlarmSoundPlayer> source, Provider<NotificationSoundHelper> settings) {
    return new NotificationControllerFactory(notificationManager, context, source, settings);
  }

  public static CriticalTemperatureNotifier newInstance(
      NotificationManagerCompat notificationManager, Context context, AlarmSoundPlayer source,
      NotificationSoundHelper settings) {
    return new CriticalTemperatureNotifier(notificationManager, context, source, settings);
  }
}
