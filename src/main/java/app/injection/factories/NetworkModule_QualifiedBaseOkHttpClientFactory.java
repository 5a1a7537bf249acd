/*
 * Assembles the base okhttp3.OkHttpClient by passing five okhttp3.Interceptor instances and one
 * okhttp3.Authenticator into NetworkModule.provideBaseOkHttpClient. The result carries both the
 * BaseOkHttpClient and Named qualifiers in its metadata. Every dependency sits behind a Provider
 * and is resolved only inside get(), so no interceptor or authenticator is created until the
 * client is requested. Interceptor bindings, such as those from the First, Second and Third
 * interceptor factories, are told apart only by qualifiers, so mixing up two providers still
 * compiles.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.pelrano.sensorsafe.injection.qualifier.BaseOkHttpClient",
  "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_QualifiedBaseOkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  // The five okhttp3.Interceptor providers are passed positionally, so their order here decides which
  // interceptor lands in which module parameter.
  private final Provider<okhttp3.Interceptor> clientProvider1;

  private final Provider<okhttp3.Interceptor> clientProvider2;

  private final Provider<okhttp3.Interceptor> clientProvider3;

  private final Provider<okhttp3.Interceptor> clientProvider4;

  private final Provider<okhttp3.Interceptor> clientProvider5;

  // Yields the Authenticator, which is the module method's last argument.
  private final Provider<okhttp3.Authenticator> apiProvider;

  // Parameter order must match both the fields and the module method. Each provider is stored
  // exactly as given.
  public NetworkModule_QualifiedBaseOkHttpClientFactory(
      NetworkModule module,
      Provider<okhttp3.Interceptor> clientProvider1,
      Provider<okhttp3.Interceptor> clientProvider2,
      Provider<okhttp3.Interceptor> clientProvider3,
      Provider<okhttp3.Interceptor> clientProvider4,
      Provider<okhttp3.Interceptor> clientProvider5,
      Provider<okhttp3.Authenticator> apiProvider) {
    this.module = module;
    this.clientProvider1 = clientProvider1;
    this.clientProvider2 = clientProvider2;
    this.clientProvider3 = clientProvider3;
    this.clientProvider4 = clientProvider4;
    this.clientProvider5 = clientProvider5;
    this.apiProvider = apiProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Resolves clientProvider1 through clientProvider5 and then apiProvider, left to right as Java
    // evaluates arguments. For example, if clientProvider3 throws, providers 4, 5 and apiProvider
    // are never called. A null client throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBaseOkHttpClient(clientProvider1.get(), clientProvider2.get(), clientProvider3.get(), clientProvider4.get(), clientProvider5.get(), apiProvider.get()));
  }

  public static NetworkModule_QualifiedBaseOkHttpClientFactory create(
      NetworkModule module,
      Provider<okhttp3.Interceptor> clientProvider1,
      Provider<okhttp3.Interceptor> clientProvider2,
      Provider<okhttp3.Interceptor> clientProvider3,
      Provider<okhttp3.Interceptor> clientProvider4,
      Provider<okhttp3.Interceptor> clientProvider5,
      Provider<okhttp3.Authenticator> apiProvider) {
    return new NetworkModule_QualifiedBaseOkHttpClientFactory(module, clientProvider1, clientProvider2, clientProvider3, clientProvider4, clientProvider5, apiProvider);
  }

  // Static form for callers that already hold the six instances, using the same order and the same
  // null check.
  public static okhttp3.OkHttpClient provideBaseOkHttpClient(
      NetworkModule module,
      okhttp3.Interceptor client1,
      okhttp3.Interceptor client2,
      okhttp3.Interceptor client3,
      okhttp3.Interceptor client4,
      okhttp3.Interceptor client5,
      okhttp3.Authenticator api) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseOkHttpClient(client1, client2, client3, client4, client5, api));
  }
}
