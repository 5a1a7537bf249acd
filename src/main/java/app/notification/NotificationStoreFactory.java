/*
 * Creates PermanentNotifier objects for dependency injection from a NotificationManagerCompat, a
 * ConnectedCarNotificationFactory and an application-qualified Context. The scope metadata names
 * Singleton, but get itself constructs a new notifier on every call after resolving the three
 * providers in that order. This class alone therefore does not ensure one shared instance.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.notification2.ConnectedCarNotificationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class NotificationStoreFactory implements Factory<PermanentNotifier> {
  private final Provider<NotificationManagerCompat> notificationManager;

  /**
   * Named sensorSource, this provider yields the ConnectedCarNotificationFactory, which is handed
   * to the notifier as its second argument.
   */
  private final Provider<ConnectedCarNotificationFactory> sensorSource;

  private final Provider<Context> context;

  public NotificationStoreFactory(Provider<NotificationManagerCompat> notificationManager,
      Provider<ConnectedCarNotificationFactory> sensorSource, Provider<Context> context) {
    this.notificationManager = notificationManager;
    this.sensorSource = sensorSource;
    this.context = context;
  }

  @Override
  public PermanentNotifier get() {
    // Each provider is queried anew on every call; a failure in one stops the remaining ones from
    // being queried.
    return newInstance(notificationManager.get(), sensorSource.get(), context.get());
  }

  public static NotificationStoreFactory create(
      Provider<NotificationManagerCompat> notificationManager,
      Provider<ConnectedCarNotificationFactory> sensorSource, Provider<Context> context) {
    return new NotificationStoreFactory(notificationManager, sensorSource, context);
  }

  public static PermanentNotifier newInstance(NotificationManagerCompat notificationManager,
      ConnectedCarNotificationFactory sensorSource, Context context) {
    return new PermanentNotifier(notificationManager, sensorSource, context);
  }
}
