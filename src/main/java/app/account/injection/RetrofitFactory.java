/*
 * Builds Retrofit by passing a ClientConfig, an OkHttpClient and a Gson to the rest-API module's
 * provideRetrofit. All three sit behind Providers that are resolved only in get(), so constructing
 * the factory builds none of them.
 */
package app.account.injection;

import app.config.ClientConfig;
import okhttp3.OkHttpClient;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;
import com.google.gson.Gson;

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
public final class RetrofitFactory implements Factory<Retrofit> {
  private final CareeRestApiModule module;

  private final Provider<ClientConfig> sessionProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(CareeRestApiModule module,
      Provider<ClientConfig> sessionProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so ClientConfig, then OkHttpClient, then Gson are
    // resolved on each call. If one provider throws, the later providers and the module are not
    // called.
    return provideRetrofit(module, sessionProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(CareeRestApiModule module,
      Provider<ClientConfig> sessionProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, sessionProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(CareeRestApiModule instance, ClientConfig session,
      OkHttpClient client, Gson gson) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(session, client, gson));
  }
}
