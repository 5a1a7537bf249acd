/*
 * Builds an OkHttpClient by handing the module three inputs: user-manager options, a CareeConfig
 * and an Authenticator. All three are held as Providers and resolved only when get() runs, in that
 * order, then passed to provideOkHttpClient.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.config.CareeUserManagerOptions;

import javax.inject.Provider;

import interceptor.CareeConfig;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

/**
 * Carries a Named qualifier, so consumers must request this OkHttpClient with the same name or they
 * get a different binding.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class NamedCareeHttpClientFactory implements Factory<OkHttpClient> {
  private final CareeRestApiModule module;

  private final Provider<CareeUserManagerOptions> userManagerProvider;

  private final Provider<CareeConfig> configProvider;

  /**
   * Yields the Authenticator, which provideCareeHttpClient receives under the parameter name
   * networkConfig.
   */
  private final Provider<Authenticator> clientProvider;

  public NamedCareeHttpClientFactory(
      CareeRestApiModule module,
      Provider<CareeUserManagerOptions> userManagerProvider,
      Provider<CareeConfig> configProvider,
      Provider<Authenticator> clientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so options, config and authenticator are resolved in
    // that order on every call. If a provider throws, the build stops before the module is called.
    return provideCareeHttpClient(module, userManagerProvider.get(), configProvider.get(), clientProvider.get());
  }

  public static NamedCareeHttpClientFactory create(CareeRestApiModule module,
      Provider<CareeUserManagerOptions> userManagerProvider, Provider<CareeConfig> configProvider,
      Provider<Authenticator> clientProvider) {
    return new NamedCareeHttpClientFactory(module, userManagerProvider, configProvider, clientProvider);
  }

  public static OkHttpClient provideCareeHttpClient(CareeRestApiModule instance,
      CareeUserManagerOptions userManager, CareeConfig config, Authenticator networkConfig) {
    // The values go to provideOkHttpClient in the order they arrive; a null client becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(userManager, config, networkConfig));
  }
}
