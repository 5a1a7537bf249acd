/*
 * Builds NotificationPreferences from a PreferencesSource obtained through the stored provider.
 * get() fetches the source and hands it to newInstance, which calls the constructor, and create
 * only wraps the constructor.
 */
package app.di.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import preferences.PreferencesSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiprocessPreferencesFactory implements Factory<NotificationPreferences> {
  private final Provider<PreferencesSource> provider;

  public MultiprocessPreferencesFactory(Provider<PreferencesSource> provider) {
    this.provider = provider;
  }

  // The provider is asked again on every call, and a new NotificationPreferences is returned each
  // time because nothing is cached here.
  @Override
  public NotificationPreferences get() {
    return newInstance(provider.get());
  }

  public static MultiprocessPreferencesFactory create(Provider<PreferencesSource> provider) {
    return new MultiprocessPreferencesFactory(provider);
  }

  public static NotificationPreferences newInstance(PreferencesSource appPreferences) {
    return new NotificationPreferences(appPreferences);
  }
}
