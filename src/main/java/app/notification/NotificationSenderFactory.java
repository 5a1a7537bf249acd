/*
 * Creates TakeBreakNotifier objects for dependency injection from a NotificationManagerCompat, an
 * AlarmSoundPlayer, a NotificationSoundHelper and an application-qualified Context. The providers
 * stay unresolved until get, which queries them in that order and passes the results to
 * newInstance, so every call builds a separate notifier.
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
public final class NotificationSenderFactory implements Factory<TakeBreakNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  /**
   * Supplies the AlarmSoundPlayer. In this factory it comes second, before the sound helper and
   * context, unlike the clip-unbuckled and critical-temperature factories, where the context comes
   * first.
   */
  private final Provider<AlarmSoundPlayer> source;

  private final Provider<NotificationSoundHelper> settings;

  private final Provider<Context> context;

  public NotificationSenderFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<AlarmSoundPlayer> source, Provider<NotificationSoundHelper> settings,
      Provider<Context> context) {
    this.notificationManager = notificationManager;
    this.source = source;
    this.settings = settings;
    this.context = context;
  }

  @Override
  public TakeBreakNotifier get() {
    // This argument order, with the context last, must match both newInstance and the
    // TakeBreakNotifier constructor, because values are passed by position only.
    return newInstance(notificationManager.get(), source.get(), settings.get(), context.get());
  }

  public static NotificationSenderFactory create(
      Provider<NotificationManagerCompat> notificationManager, Provider<AlarmSoundPlayer> source,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    return new NotificationSenderFactory(notificationManager, source, settings, context);
  }

  public static TakeBreakNotifier newInstance(NotificationManagerCompat notificationManager,
      AlarmSoundPlayer source, NotificationSoundHelper settings, Context context) {
    return new TakeBreakNotifier(notificationManager, source, settings, context);
  }
}
