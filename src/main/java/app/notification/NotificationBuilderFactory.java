/*
 * Creates ClipBuckledNotifier objects for dependency injection from three providers: a
 * NotificationManagerCompat, a NotificationSoundHelper and an application-qualified Context. The
 * factory only keeps the providers. get resolves them in the order manager, sound helper, context
 * and passes them by position to newInstance, which constructs a fresh notifier each time.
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

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class NotificationBuilderFactory implements Factory<ClipBuckledNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  private final Provider<NotificationSoundHelper> settings;

  private final Provider<Context> context;

  public NotificationBuilderFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    this.notificationManager = notificationManager;
    this.settings = settings;
    this.context = context;
  }

  @Override
  public ClipBuckledNotifier get() {
    // Each call queries all three providers again and returns a new notifier; if one provider
    // throws, the later ones are not queried.
    return newInstance(notificationManager.get(), settings.get(), context.get());
  }

  public static NotificationBuilderFactory create(
      Provider<NotificationManagerCompat> notificationManager,
      Provider<NotificationSoundHelper> settings, Provider<Context> context) {
    return new NotificationBuilderFactory(notificationManager, settings, context);
  }

  /**
   * The positional order here must match the ClipBuckledNotifier constructor.
   */
  public static ClipBuckledNotifier newInstance(NotificationManagerCompat notificationManager,
      NotificationSoundHelper settings, Context context) {
    return new ClipBuckledNotifier(notificationManager, settings, context);
  }
}
