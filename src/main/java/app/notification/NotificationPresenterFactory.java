/*
 * Creates ClipUnbuckledNotifier objects for dependency injection from a NotificationManagerCompat,
 * an application-qualified Context, an AlarmSoundPlayer and a NotificationSoundHelper. get
 * resolves the four providers in that order on every call, and newInstance passes them by position
 * to the notifier constructor. Each call therefore returns a new notifier, and nothing is cached.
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
public final class NotificationPresenterFactory implements Factory<ClipUnbuckledNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  private final Provider<Context> context;

  /**
   * This provider, named source, supplies the AlarmSoundPlayer; it is resolved third, after the
   * context.
   */
  private final Provider<AlarmSoundPlayer> source;

  private final Provider<NotificationSoundHelper> settings;

  public NotificationPresenterFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<Context> context, Provider<AlarmSoundPlayer> source,
      Provider<NotificationSoundHelper> settings) {
    this.notificationManager = notificationManager;
    this.context = context;
    this.source = source;
    this.settings = settings;
  }

  @Override
  public ClipUnbuckledNotifier get() {
    // Java evaluates these calls left to right, so if resolving the context throws, the sound
    // player and sound helper providers are never queried.
    return newInstance(notificationManager.get(), context.get(), source.get(), settings.get());
  }

  public static NotificationPresenterFactory create(
      Provider<NotificationManagerCompat> notificationManager, Provider<Context> context,
      Provider<AlarmSoundPlayer> source, Provider<NotificationSoundHelper> settings) {
    return new NotificationPresenterFactory(notificationManager, context, source, settings);
  }

  public static ClipUnbuckledNotifier newInstance(NotificationManagerCompat notificationManager,
      Context context, AlarmSoundPlayer source, NotificationSoundHelper settings) {
    return new ClipUnbuckledNotifier(notificationManager, context, source, settings);
  }
}
