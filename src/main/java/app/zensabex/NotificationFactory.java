/*
 * Builds FamilyFailureNotifier objects from a NotificationManagerCompat, a NotificationSoundHelper
 * and a Context, taking each from its provider whenever get() runs. Unlike ContextDelegateFactory,
 * the Context comes last in both the field list and the constructor call.
 */
package app.zensabex;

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
public final class NotificationFactory implements Factory<FamilyFailureNotifier> {
  /**
   * Fields are held in the same order as the notifier's constructor parameters: manager, sound
   * helper, then context.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<NotificationSoundHelper> dependencyProvider;

  private final Provider<Context> contextProvider;

  public NotificationFactory(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationSoundHelper> dependencyProvider, Provider<Context> contextProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.dependencyProvider = dependencyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FamilyFailureNotifier get() {
    // Providers are resolved in argument order, so the notification manager is fetched before the
    // Context. No result is cached between calls.
    return newInstance(notificationManagerProvider.get(), dependencyProvider.get(), contextProvider.get());
  }

  public static NotificationFactory create(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationSoundHelper> dependencyProvider, Provider<Context> contextProvider) {
    return new NotificationFactory(notificationManagerProvider, dependencyProvider, contextProvider);
  }

  /**
   * This is the direct entry point for building the notifier from values that are already
   * resolved, with no providers involved.
   */
  public static FamilyFailureNotifier newInstance(NotificationManagerCompat notificationManager,
      NotificationSoundHelper notificationSoundHelper, Context context) {
    return new FamilyFailureNotifier(notificationManager, notificationSoundHelper, context);
  }
}
