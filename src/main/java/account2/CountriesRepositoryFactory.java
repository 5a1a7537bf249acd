/*
 * Builds a CountriesTask from two providers, one for the countries REST API and one for an
 * AccountRestClient. get() takes a fresh value from each provider on every call and hands both to
 * newCountriesRepository. That static method can also be called directly with ready instances, and
 * create only wraps the two providers in a new factory.
 */
package account2;

import apierror.AccountRestClient;

import com.ralnetra.accountsdk.rest.endpoints.CountriesRestServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CountriesRepositoryFactory implements Factory<CountriesTask> {
  private final Provider<CountriesRestServiceApi> apiProvider;

  /**
   * Supplies the AccountRestClient that becomes CountriesTask's second constructor argument.
   */
  private final Provider<AccountRestClient> schedulerProvider;

  public CountriesRepositoryFactory(Provider<CountriesRestServiceApi> apiProvider,
      Provider<AccountRestClient> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CountriesTask get() {
    // This factory does no caching itself, so every call builds a new CountriesTask from whatever
    // the providers return.
    return newCountriesRepository(apiProvider.get(), schedulerProvider.get());
  }

  public static CountriesRepositoryFactory create(Provider<CountriesRestServiceApi> apiProvider,
      Provider<AccountRestClient> schedulerProvider) {
    return new CountriesRepositoryFactory(apiProvider, schedulerProvider);
  }

  public static CountriesTask newCountriesRepository(CountriesRestServiceApi api,
      AccountRestClient scheduler) {
    return new CountriesTask(api, scheduler);
  }
}
