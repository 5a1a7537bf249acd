/*
 * Supplies an ApolloClient built from a NetworkModule, an OkHttpClient and a URL String. get
 * resolves the client provider first and the URL provider second, because Java evaluates arguments
 * left to right. It hands both values, with the module, to provideBaseApiClient, which calls the
 * module's g. The static create and provideBaseApiClient let callers either keep a factory or call
 * the module step directly with values already in hand.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import com.apollographql.apollo.ApolloClient;

/**
 * Singleton ApolloClient built from an OkHttpClient qualified as BaseOkHttpClient and a String qualified as
 * FrontApiUrl.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pelrano.sensorsafe.injection.qualifier.BaseOkHttpClient",
    "com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseApiClientFactory implements Factory<ApolloClient> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public BaseApiClientFactory(NetworkModule networkModule, Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.networkModule = networkModule;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ApolloClient get() {
    // Each call pulls a value from both providers again, so whether the OkHttpClient or the URL is
    // shared across calls depends on those providers' scopes.
    return provideBaseApiClient(networkModule, clientProvider.get(), urlProvider.get());
  }

  public static BaseApiClientFactory create(NetworkModule networkModule,
      Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
    return new BaseApiClientFactory(networkModule, clientProvider, urlProvider);
  }

  public static ApolloClient provideBaseApiClient(NetworkModule instance, OkHttpClient client,
      String url) {
    // Null from the module becomes a NullPointerException here, so ApolloClient is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.g(client, url));
  }
}
