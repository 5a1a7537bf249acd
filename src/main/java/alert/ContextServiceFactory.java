/*
 * Builds the ConnectedToDifferentCarNotificationFactory that NotifierFactory passes into
 * ConnectedToDifferentCarNotifier, from the application Context and a NotificationSoundHelper.
 * get() resolves both providers each time and passes them through newInstance to the constructor.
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
 * Scope is recorded but not enforced here, so each get() builds a fresh object. The qualifier
 * marks the Context as the ApplicationContext binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ContextServiceFactory implements Factory<ConnectedToDifferentCarNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSoundHelper> permissionCheckerProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> permissionCheckerProvider) {
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public ConnectedToDifferentCarNotificationFactory get() {
    return newInstance(contextProvider.get(), permissionCheckerProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> permissionCheckerProvider) {
    return new ContextServiceFactory(contextProvider, permissionCheckerProvider);
  }

  /**
   * Arguments go straight to the constructor in this order; the name permissionChecker does not
   * follow the NotificationSoundHelper type.
   */
  public static ConnectedToDifferentCarNotificationFactory newInstance(Context context,
      NotificationSoundHelper permissionChecker) {
    return new ConnectedToDifferentCarNotificationFactory(context, permissionChecker);
  }
}
