/*
 * Wires the ApolloClient binding to the rest-API module, which does the building, and to two
 * providers: one for ClientConfig and one for OkHttpClient. Neither provider is touched until
 * get() runs.
 */
package app.account.injection;

import app.config.ClientConfig;
import okhttp3.OkHttpClient;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Provides the ApolloClient built by the module from client config and the HTTP client, rejecting
 * a null result.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CareeApiServiceFactory implements Factory<com.apollographql.apollo.ApolloClient> {
  private final CareeRestApiModule module;

  /**
   * Supplies the ClientConfig passed as the first argument to provideApolloClient.
   */
  private final Provider<ClientConfig> sessionProvider;

  /**
   * Supplies the OkHttpClient passed as the second argument.
   */
  private final Provider<OkHttpClient> clientProvider;

  public CareeApiServiceFactory(CareeRestApiModule module,
      Provider<ClientConfig> sessionProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.apollographql.apollo.ApolloClient get() {
    // Arguments are evaluated left to right, so ClientConfig is resolved before OkHttpClient on
    // each call; nothing is kept between calls.
    return provideCareeApiService(module, sessionProvider.get(), clientProvider.get());
  }

  public static CareeApiServiceFactory create(CareeRestApiModule module,
      Provider<ClientConfig> sessionProvider, Provider<OkHttpClient> clientProvider) {
    // Only stores the given module and providers; it resolves nothing.
    return new CareeApiServiceFactory(module, sessionProvider, clientProvider);
  }

  public static com.apollographql.apollo.ApolloClient provideCareeApiService(CareeRestApiModule instance,
      ClientConfig session, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(session, client));
  }
}
