package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mi.z_2;
import app.apollo.b_2;

/**
 * Singleton b_2 built from a z_2 qualified as BaseOkHttpClient and a String qualified as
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
public final class BaseApiClientFactory implements Factory<b_2> {
  private final NetworkModule networkModule;

  private final Provider<z_2> clientProvider;

  // This provider must be the FrontApiUrl-qualified String; any other String binding would produce
  // the wrong endpoint.
  private final Provider<String> urlProvider;

  public BaseApiClientFactory(NetworkModule networkModule, Provider<z_2> clientProvider,
      Provider<String> urlProvider) {
    this.networkModule = networkModule;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public b_2 get() {
    // The client is resolved before the URL; both are in hand before the module builds the result.
    return provideBaseApiClient(networkModule, clientProvider.get(), urlProvider.get());
  }

  public static BaseApiClientFactory create(NetworkModule networkModule,
      Provider<z_2> clientProvider, Provider<String> urlProvider) {
    return new BaseApiClientFactory(networkModule, clientProvider, urlProvider);
  }

  public static b_2 provideBaseApiClient(NetworkModule instance, z_2 client,
      String url) {
    // Null from the module becomes a NullPointerException here, so b_2 is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.g(client, url));
  }
}
