/*
 * Builds the CountriesRestServiceApi by passing a Retrofit instance to the rest-API module's
 * provideCountriesRestService. Retrofit sits behind a Provider and is resolved only in get(), so
 * constructing or creating this factory leaves Retrofit unbuilt.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;
import com.ralnetra.accountsdk.rest.endpoints.CountriesRestServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CountriesRestServiceFactory implements Factory<CountriesRestServiceApi> {
  private final CareeRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CountriesRestServiceFactory(CareeRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountriesRestServiceApi get() {
    // Resolves Retrofit and calls the module on each call; no result is stored here.
    return provideCountriesRestService(module, retrofitProvider.get());
  }

  public static CountriesRestServiceFactory create(CareeRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CountriesRestServiceFactory(module, retrofitProvider);
  }

  public static CountriesRestServiceApi provideCountriesRestService(CareeRestApiModule instance,
      Retrofit retrofit) {
    // The module's result goes through a non-null check, so a null service surfaces as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesRestService(retrofit));
  }
}
