/*
 * Builds the AuthRestServiceApi from a Retrofit instance through the rest-API module's
 * provideAuthRestService. Retrofit is held as a Provider and resolved only inside get(), so
 * building this factory does not build Retrofit.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;
import com.ralnetra.accountsdk.rest.endpoints.AuthRestServiceApi;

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
public final class AuthRestServiceFactory implements Factory<AuthRestServiceApi> {
  private final CareeRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthRestServiceFactory(CareeRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthRestServiceApi get() {
    // Each call resolves Retrofit from the provider and asks the module for a new service; this
    // class stores neither.
    return provideAuthRestService(module, retrofitProvider.get());
  }

  public static AuthRestServiceFactory create(CareeRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthRestServiceFactory(module, retrofitProvider);
  }

  public static AuthRestServiceApi provideAuthRestService(CareeRestApiModule instance,
      Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRestService(retrofit));
  }
}
