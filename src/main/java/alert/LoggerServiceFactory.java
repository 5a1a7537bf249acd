/*
 * Builds the LeftKidInRunningCarNotificationFactory that AlertGateFactory passes into
 * LeftKidInRunningCarAlert, from the application Context and a NotificationSoundHelper. Each get()
 * call resolves both providers and hands them to newInstance, which calls the constructor.
 */
package alert;

import android.content.Context;

import app.notification2.NotificationSoundHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded for Dagger but not applied by this class. The qualifier marks the Context
 * parameter as the ApplicationContext binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class LoggerServiceFactory implements Factory<LeftKidInRunningCarNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSoundHelper> permissionCheckerProvider;

  public LoggerServiceFactory(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> permissionCheckerProvider) {
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public LeftKidInRunningCarNotificationFactory get() {
    // The Context is resolved before the sound helper. A failure in the first stops the second
    // from being requested.
    return newInstance(contextProvider.get(), permissionCheckerProvider.get());
  }

  public static LoggerServiceFactory create(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> permissionCheckerProvider) {
    return new LoggerServiceFactory(contextProvider, permissionCheckerProvider);
  }

  public static LeftKidInRunningCarNotificationFactory newInstance(Context context,
      NotificationSoundHelper permissionChecker) {
    return new LeftKidInRunningCarNotificationFactory(context, permissionChecker);
  }
}
