/*
 * Dagger factory that builds GetCountryByCountryCodeSingler from a CareeUserManager and a
 * CountryStore, with a per-screen scope. The constructor and create() keep the two providers. Each
 * get() resolves the user manager first, then the store. newInstance() passes them in that order
 * to the constructor, so every call returns a new object.
 */
package app.di.location;

import com.pelrano.sensorsafe.domain.country.GetCountryByCountryCodeSingler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.country.CountryStore;
import user.CareeUserManager;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class GetCountryByCodeFactory implements Factory<GetCountryByCountryCodeSingler> {
  private final Provider<CareeUserManager> screenContextProvider;

  private final Provider<CountryStore> locatorProvider;

  public GetCountryByCodeFactory(Provider<CareeUserManager> screenContextProvider,
      Provider<CountryStore> locatorProvider) {
    this.screenContextProvider = screenContextProvider;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public GetCountryByCountryCodeSingler get() {
    return newInstance(screenContextProvider.get(), locatorProvider.get());
  }

  public static GetCountryByCodeFactory create(Provider<CareeUserManager> screenContextProvider,
      Provider<CountryStore> locatorProvider) {
    return new GetCountryByCodeFactory(screenContextProvider, locatorProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the argument order
   * mirrors the target constructor.
   */
  public static GetCountryByCountryCodeSingler newInstance(CareeUserManager screenContext,
      CountryStore locator) {
    return new GetCountryByCountryCodeSingler(screenContext, locator);
  }
}
