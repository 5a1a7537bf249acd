/*
 * Dagger factory that builds a PowerSavingNotificationFactory from an Android Context and a
 * NotificationSoundHelper. The constructor and create() keep both providers. get() resolves the
 * context first, then the helper, and newInstance() passes them to the constructor, so each call
 * returns a new instance.
 */
package app.di.receivers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.notification2.NotificationSoundHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class AppStorageFactory implements Factory<PowerSavingNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSoundHelper> preferencesProvider;

  public AppStorageFactory(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PowerSavingNotificationFactory get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static AppStorageFactory create(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> preferencesProvider) {
    return new AppStorageFactory(contextProvider, preferencesProvider);
  }

  public static PowerSavingNotificationFactory newInstance(Context context,
      NotificationSoundHelper preferences) {
    return new PowerSavingNotificationFactory(context, preferences);
  }
}
