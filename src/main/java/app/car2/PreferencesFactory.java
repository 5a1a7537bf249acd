/*
 * Creates CarModelStore objects from a single PreferencesSource provider, resolved again on every
 * get(). create() wraps a provider, while newInstance() takes a source that is already resolved.
 */
package app.car2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import preferences.PreferencesSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
public final class PreferencesFactory implements Factory<CarModelStore> {
  private final Provider<PreferencesSource> prefsProvider;

  public PreferencesFactory(Provider<PreferencesSource> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CarModelStore get() {
    // There is no caching here, so repeated calls yield separate stores over whatever source the
    // provider returns.
    return newInstance(prefsProvider.get());
  }

  public static PreferencesFactory create(Provider<PreferencesSource> prefsProvider) {
    return new PreferencesFactory(prefsProvider);
  }

  public static CarModelStore newInstance(PreferencesSource appPreferences) {
    return new CarModelStore(appPreferences);
  }
}
