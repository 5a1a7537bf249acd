/*
 * Builds the EmptyBatteryNotificationFactory that ClockServiceFactory passes into
 * EmptyBatteryClipAlert, from the application Context and a NotificationSoundHelper. Each get()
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
 * The Singleton scope is metadata only, so get() returns a new object each call. The qualifier
 * applies to the Context parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ContextProviderFactory implements Factory<EmptyBatteryNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSoundHelper> permissionCheckerProvider;

  public ContextProviderFactory(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> permissionCheckerProvider) {
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public EmptyBatteryNotificationFactory get() {
    // The Context provider is asked first. If it throws, the sound helper is never requested.
    return newInstance(contextProvider.get(), permissionCheckerProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> permissionCheckerProvider) {
    return new ContextProviderFactory(contextProvider, permissionCheckerProvider);
  }

  public static EmptyBatteryNotificationFactory newInstance(Context context,
      NotificationSoundHelper permissionChecker) {
    return new EmptyBatteryNotificationFactory(context, permissionChecker);
  }
}
