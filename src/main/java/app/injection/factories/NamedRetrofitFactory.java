/*
 * Supplies an OkHttp Interceptor built from a CareeUserManager. get fetches the manager from its
 * provider and passes it, with the stored NetworkModule, to provideNamedRetrofit. That method
 * calls the module's h and rejects a null result with a NullPointerException. The Singleton scope
 * is only metadata, and this class stores neither the manager nor the Interceptor.
 */
package app.injection.factories;

import user.CareeUserManager;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Named singleton Interceptor built from CareeUserManager. The Named qualifier separates it from the Interceptor
 * built in NamedContextRetrofitFactory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NamedRetrofitFactory implements Factory<Interceptor> {
  private final NetworkModule networkModule;

  // Resolved once per get, just before h is called, so h receives whatever manager the provider
  // returns at that moment.
  private final Provider<CareeUserManager> apiConfigProvider;

  public NamedRetrofitFactory(NetworkModule networkModule,
      Provider<CareeUserManager> apiConfigProvider) {
    this.networkModule = networkModule;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public Interceptor get() {
    return provideNamedRetrofit(networkModule, apiConfigProvider.get());
  }

  public static NamedRetrofitFactory create(NetworkModule networkModule,
      Provider<CareeUserManager> apiConfigProvider) {
    return new NamedRetrofitFactory(networkModule, apiConfigProvider);
  }

  public static Interceptor provideNamedRetrofit(NetworkModule instance,
      CareeUserManager apiConfig) {
    return Preconditions.checkNotNullFromProvides(instance.h(apiConfig));
  }
}
