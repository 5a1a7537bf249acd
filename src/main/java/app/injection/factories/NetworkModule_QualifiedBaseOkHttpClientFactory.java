package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Carries two qualifiers, BaseOkHttpClient and Named; both must match at the injection site.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.pelrano.sensorsafe.injection.qualifier.BaseOkHttpClient",
  "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_QualifiedBaseOkHttpClientFactory implements Factory<mi.z_2> {
  private final NetworkModule module;

  // The five mi.w_2 providers are passed positionally, so their order here decides which
  // interceptor lands in which module parameter.
  private final Provider<mi.w_2> clientProvider1;

  private final Provider<mi.w_2> clientProvider2;

  private final Provider<mi.w_2> clientProvider3;

  private final Provider<mi.w_2> clientProvider4;

  private final Provider<mi.w_2> clientProvider5;

  private final Provider<mi.b_2> apiProvider;

  public NetworkModule_QualifiedBaseOkHttpClientFactory(
      NetworkModule module,
      Provider<mi.w_2> clientProvider1,
      Provider<mi.w_2> clientProvider2,
      Provider<mi.w_2> clientProvider3,
      Provider<mi.w_2> clientProvider4,
      Provider<mi.w_2> clientProvider5,
      Provider<mi.b_2> apiProvider) {
    this.module = module;
    this.clientProvider1 = clientProvider1;
    this.clientProvider2 = clientProvider2;
    this.clientProvider3 = clientProvider3;
    this.clientProvider4 = clientProvider4;
    this.clientProvider5 = clientProvider5;
    this.apiProvider = apiProvider;
  }

  @Override
  public mi.z_2 get() {
    // Every provider is queried on each call, in declared order, and a null client from the module
    // throws.
    return Preconditions.checkNotNullFromProvides(module.provideBaseOkHttpClient(clientProvider1.get(), clientProvider2.get(), clientProvider3.get(), clientProvider4.get(), clientProvider5.get(), apiProvider.get()));
  }

  public static NetworkModule_QualifiedBaseOkHttpClientFactory create(
      NetworkModule module,
      Provider<mi.w_2> clientProvider1,
      Provider<mi.w_2> clientProvider2,
      Provider<mi.w_2> clientProvider3,
      Provider<mi.w_2> clientProvider4,
      Provider<mi.w_2> clientProvider5,
      Provider<mi.b_2> apiProvider) {
    return new NetworkModule_QualifiedBaseOkHttpClientFactory(module, clientProvider1, clientProvider2, clientProvider3, clientProvider4, clientProvider5, apiProvider);
  }

  // Arguments must follow the same positional order as the providers above.
  public static mi.z_2 provideBaseOkHttpClient(
      NetworkModule module,
      mi.w_2 client1,
      mi.w_2 client2,
      mi.w_2 client3,
      mi.w_2 client4,
      mi.w_2 client5,
      mi.b_2 api) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseOkHttpClient(client1, client2, client3, client4, client5, api));
  }
}
