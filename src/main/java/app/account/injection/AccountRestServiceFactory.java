/*
 * Builds the AccountRestServiceApi by handing a Retrofit instance to the rest-API module's
 * provideAccountRestService. The module is held directly, but Retrofit stays behind a Provider and
 * is resolved only when get() runs.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi;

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
public final class AccountRestServiceFactory implements Factory<AccountRestServiceApi> {
  private final CareeRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountRestServiceFactory(CareeRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountRestServiceApi get() {
    // Each call asks the provider for Retrofit again and calls the module again; this class caches
    // nothing.
    return provideAccountRestService(module, retrofitProvider.get());
  }

  public static AccountRestServiceFactory create(CareeRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountRestServiceFactory(module, retrofitProvider);
  }

  public static AccountRestServiceApi provideAccountRestService(CareeRestApiModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRestService(retrofit));
  }
}
