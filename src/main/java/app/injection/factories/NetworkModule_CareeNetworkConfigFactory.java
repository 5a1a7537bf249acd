/*
 * Produces an okhttp3.Authenticator from a CareeUserManager and a ForcedLogoutHandler through
 * NetworkModule.provideCareeNetworkConfig. Both inputs sit behind providers and are resolved only
 * inside get(). The static provideCareeNetworkConfig takes ready instances instead, and both paths
 * reject a null Authenticator.
 */
package app.injection.factories;

import user.CareeUserManager;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.device3.ForcedLogoutHandler;

import javax.inject.Provider;

/**
 * The Named qualifier separates this okhttp3.Authenticator binding; it is the last argument to the base client
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_CareeNetworkConfigFactory implements Factory<okhttp3.Authenticator> {
  private final NetworkModule module;

  /**
   * Yields the CareeUserManager passed as the module's first argument.
   */
  private final Provider<CareeUserManager> careeSessionProvider;

  /**
   * Yields the ForcedLogoutHandler passed as the module's second argument.
   */
  private final Provider<ForcedLogoutHandler> accountStoreProvider;

  public NetworkModule_CareeNetworkConfigFactory(
      NetworkModule module,
      Provider<CareeUserManager> careeSessionProvider,
      Provider<ForcedLogoutHandler> accountStoreProvider) {
    this.module = module;
    this.careeSessionProvider = careeSessionProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public okhttp3.Authenticator get() {
    // Both providers are read on each call. A null Authenticator throws here instead of reaching
    // the client builder.
    return Preconditions.checkNotNullFromProvides(module.provideCareeNetworkConfig(careeSessionProvider.get(), accountStoreProvider.get()));
  }

  public static NetworkModule_CareeNetworkConfigFactory create(
      NetworkModule module,
      Provider<CareeUserManager> careeSessionProvider,
      Provider<ForcedLogoutHandler> accountStoreProvider) {
    return new NetworkModule_CareeNetworkConfigFactory(module, careeSessionProvider, accountStoreProvider);
  }

  /**
   * Static form for callers that already hold both instances.
   */
  public static okhttp3.Authenticator provideCareeNetworkConfig(
      NetworkModule module,
      CareeUserManager careeSession,
      ForcedLogoutHandler accountStore) {
    return Preconditions.checkNotNullFromProvides(module.provideCareeNetworkConfig(careeSession, accountStore));
  }
}
