/*
 * Dagger factory for LoadCountriesTask under a per-screen scope. Its only dependency is a
 * CareeUserManager, fetched from the provider on each get() and handed to newInstance(), which
 * creates a new task.
 */
package app.di.location;

import user.CareeUserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class CountryLookupFactory implements Factory<LoadCountriesTask> {
  private final Provider<CareeUserManager> screenContextProvider;

  public CountryLookupFactory(Provider<CareeUserManager> screenContextProvider) {
    this.screenContextProvider = screenContextProvider;
  }

  @Override
  public LoadCountriesTask get() {
    return newInstance(screenContextProvider.get());
  }

  /**
   * Only stores the provider; no CareeUserManager is obtained until get() is called.
   */
  public static CountryLookupFactory create(Provider<CareeUserManager> screenContextProvider) {
    return new CountryLookupFactory(screenContextProvider);
  }

  public static LoadCountriesTask newInstance(CareeUserManager screenContext) {
    return new LoadCountriesTask(screenContext);
  }
}
