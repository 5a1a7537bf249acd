/*
 * Builds a NotificationManagerCompat by passing a Context to
 * ServiceModule.provideNotificationManager. get() first resolves the Context from its provider,
 * then calls the static provideNotificationManager, which runs the module method and rejects a
 * null result. Between calls, the factory keeps only the module and the provider.
 */
package app.injection.factories;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationManagerFactory2 implements Factory<NotificationManagerCompat> {
  private final ServiceModule module;

  // Supplies the Context handed to the module, and it is resolved anew on every get().
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory2(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationManagerFactory2 create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory2(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(ServiceModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
