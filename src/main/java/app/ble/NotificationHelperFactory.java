/*
 * Produces a CrashReporter from a NotificationManagerCompat and an Android Context, each fetched
 * from its provider when get() is called and handed to newInstance.
 */
package app.ble;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only scope and qualifier names are recorded here. The class itself keeps no CrashReporter, so
 * every get() returns a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class NotificationHelperFactory implements Factory<CrashReporter> {
  private final Provider<NotificationManagerCompat> compatProvider;

  private final Provider<Context> contextProvider;

  public NotificationHelperFactory(Provider<NotificationManagerCompat> compatProvider,
      Provider<Context> contextProvider) {
    this.compatProvider = compatProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashReporter get() {
    // The compat provider is resolved before the context provider, and both values are passed
    // through without null checks.
    return newInstance(compatProvider.get(), contextProvider.get());
  }

  public static NotificationHelperFactory create(Provider<NotificationManagerCompat> compatProvider,
      Provider<Context> contextProvider) {
    return new NotificationHelperFactory(compatProvider, contextProvider);
  }

  public static CrashReporter newInstance(NotificationManagerCompat compat, Context context) {
    return new CrashReporter(compat, context);
  }
}
