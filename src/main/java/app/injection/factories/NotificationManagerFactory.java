/*
 * Supplies an AndroidX NotificationManagerCompat built from a Context. get takes the context from
 * its provider and passes it, with the stored ApplicationModule, to provideNotificationManager.
 * That method returns the module's g result and throws a NullPointerException if the result is
 * null. The class holds only the module and the provider, so each get returns whatever g produces
 * for that call.
 */
package app.injection.factories;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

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
public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(ApplicationModule instance,
      Context context) {
    // With Preconditions here, a null from g fails at the moment of provision instead of surfacing
    // later in a class that uses the value.
    return Preconditions.checkNotNullFromProvides(instance.g(context));
  }
}
