/*
 * Creates ChooseCarNotifier objects for dependency injection from a NotificationManagerCompat, a
 * NotificationSoundHelper and an application-qualified Context. Although the scope metadata names
 * Singleton, get itself caches nothing. Each call resolves the three providers in that order, and
 * newInstance builds a new notifier, so this class alone does not ensure one shared instance.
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
public final class NotificationChannelFactory implements Factory<ChooseCarNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  private final Provider<NotificationSoundHelper> settings;

  private final Provider<Context> context;

  public NotificationChannelFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    this.notificationManager = notificationManager;
    this.settings = settings;
    this.context = context;
  }

  @Override
  public ChooseCarNotifier get() {
    // Arguments are evaluated left to right, so a failure in an early provider stops the later
    // ones from being queried.
    return newInstance(notificationManager.get(), settings.get(), context.get());
  }

  public static NotificationChannelFactory create(
      Provider<NotificationManagerCompat> notificationManager,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    return new NotificationChannelFactory(notificationManager, settings, context);
  }

  /**
   * Builds directly from already-resolved values; no provider is involved.
   */
  public static ChooseCarNotifier newInstance(NotificationManagerCompat notificationManager,
      NotificationSoundHelper settings, Context context) {
    return new ChooseCarNotifier(notificationManager, settings, context);
  }
}
