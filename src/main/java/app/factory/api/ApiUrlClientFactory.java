/*
 * Builds the API's ApolloClient by combining the qualified OkHttpClient with the FrontApiUrl
 * string through ApiExecutorModule.provideRetrofit. get resolves the client first and the URL
 * second, then delegates to provideApiClient.
 */
package app.factory.api;

import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import com.apollographql.apollo.ApolloClient;

/**
 * The qualifier names mark which client binding and which FrontApiUrl string feed this binding, so
 * a plain ApolloClient or String binding is never used here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pelrano.sensorsafe.ss3.api.ApiExecutorApolloClient",
    "com.pelrano.sensorsafe.ss3.api.ApiExecutorOkHttpClient",
    "com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl"
})
@DaggerGenerated
public final class ApiUrlClientFactory implements Factory<ApolloClient> {
  private final ApiExecutorModule module;

  private final Provider<OkHttpClient> provider;

  // The base address string is read from the provider on each get instead of being stored once.
  private final Provider<String> url;

  public ApiUrlClientFactory(ApiExecutorModule module, Provider<OkHttpClient> provider,
      Provider<String> url) {
    this.module = module;
    this.provider = provider;
    this.url = url;
  }

  @Override
  public ApolloClient get() {
    return provideApiClient(module, provider.get(), url.get());
  }

  public static ApiUrlClientFactory create(ApiExecutorModule module,
      Provider<OkHttpClient> provider, Provider<String> url) {
    return new ApiUrlClientFactory(module, provider, url);
  }

  // A null returned by provideRetrofit is turned into a NullPointerException here. A null client
  // or url, however, is passed to the module without any check.
  public static ApolloClient provideApiClient(ApiExecutorModule instance, OkHttpClient client,
      String url) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, url));
  }
}
