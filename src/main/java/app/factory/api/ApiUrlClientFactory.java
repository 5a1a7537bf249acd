package app.factory.api;

import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mi.z_2;
import app.apollo.b_2;

/**
 * The qualifier names mark which client binding and which FrontApiUrl string feed this binding, so
 * a plain b_2 or String binding is never used here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pelrano.sensorsafe.ss3.api.ApiExecutorApolloClient",
    "com.pelrano.sensorsafe.ss3.api.ApiExecutorOkHttpClient",
    "com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl"
})
@DaggerGenerated
public final class ApiUrlClientFactory implements Factory<b_2> {
  private final ApiExecutorModule module;

  private final Provider<z_2> provider;

  private final Provider<String> url;

  public ApiUrlClientFactory(ApiExecutorModule module, Provider<z_2> provider,
      Provider<String> url) {
    this.module = module;
    this.provider = provider;
    this.url = url;
  }

  @Override
  public b_2 get() {
    // Both providers are resolved on each get(); singleton scoping on the component is what limits
    // this to one call.
    return provideApiClient(module, provider.get(), url.get());
  }

  public static ApiUrlClientFactory create(ApiExecutorModule module,
      Provider<z_2> provider, Provider<String> url) {
    return new ApiUrlClientFactory(module, provider, url);
  }

  public static b_2 provideApiClient(ApiExecutorModule instance, z_2 client,
      String url) {
    // The module builds the client from the client and base URL; a null result is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, url));
  }
}
