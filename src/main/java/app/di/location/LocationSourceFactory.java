/*
 * Dagger factory that produces a SaveCountryTask from a CountryStore. It is marked with singleton
 * scope, unlike the per-screen factories beside it, yet get() still builds a new task from a
 * freshly resolved store on each call.
 */
package app.di.location;

import app.country.CountryStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationSourceFactory implements Factory<SaveCountryTask> {
  private final Provider<CountryStore> locatorProvider;

  public LocationSourceFactory(Provider<CountryStore> locatorProvider) {
    this.locatorProvider = locatorProvider;
  }

  @Override
  public SaveCountryTask get() {
    return newInstance(locatorProvider.get());
  }

  public static LocationSourceFactory create(Provider<CountryStore> locatorProvider) {
    return new LocationSourceFactory(locatorProvider);
  }

  /**
   * Shared by get() and by any caller that already holds a CountryStore.
   */
  public static SaveCountryTask newInstance(CountryStore locator) {
    return new SaveCountryTask(locator);
  }
}
