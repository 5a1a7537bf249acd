/*
 * Supplies an OnboardingStateStore to the dependency graph. It takes a PreferencesSource from the
 * injected provider and passes it to the store's constructor. get() and the static newInstance
 * share one construction path, and create() only wraps the provider. The factory keeps no built
 * instance of its own.
 */
package app.inject.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import preferences.PreferencesSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
public final class MultiprocessPrefsFactory implements Factory<OnboardingStateStore> {
  private final Provider<PreferencesSource> providerProvider;

  public MultiprocessPrefsFactory(Provider<PreferencesSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public OnboardingStateStore get() {
    return newInstance(providerProvider.get());
  }

  public static MultiprocessPrefsFactory create(
      Provider<PreferencesSource> providerProvider) {
    return new MultiprocessPrefsFactory(providerProvider);
  }

  public static OnboardingStateStore newInstance(PreferencesSource provider) {
    return new OnboardingStateStore(provider);
  }
}
