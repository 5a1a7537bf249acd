/*
 * Dagger factory for PreferencesFeedbackStorage: get() fetches a PreferencesSource from its
 * provider and wraps it in a new storage object through newInstance.
 */
package app.di.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import preferences.PreferencesSource;

import javax.inject.Provider;

/**
 * The metadata records the MultiprocessPreferences qualifier and the singleton scope for the
 * component's use; neither changes get(), which builds a new storage object on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiprocessPreferencesFactory implements Factory<PreferencesFeedbackStorage> {
  private final Provider<PreferencesSource> provider;

  public MultiprocessPreferencesFactory(Provider<PreferencesSource> provider) {
    this.provider = provider;
  }

  @Override
  public PreferencesFeedbackStorage get() {
    return newInstance(provider.get());
  }

  public static MultiprocessPreferencesFactory create(Provider<PreferencesSource> provider) {
    return new MultiprocessPreferencesFactory(provider);
  }

  public static PreferencesFeedbackStorage newInstance(PreferencesSource reactivePrefs) {
    return new PreferencesFeedbackStorage(reactivePrefs);
  }
}
