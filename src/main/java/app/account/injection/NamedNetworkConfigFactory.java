/*
 * Supplies an Authenticator by passing CareeSettings to the rest-API module's
 * provideTokenAuthenticator. The settings are held as a Provider and resolved only when get()
 * runs.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import authenticator.CareeSettings;

import okhttp3.Authenticator;

/**
 * Because of the Named qualifier, this Authenticator is a separate binding from any unqualified
 * Authenticator.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class NamedNetworkConfigFactory implements Factory<Authenticator> {
  private final CareeRestApiModule module;

  private final Provider<CareeSettings> settingsProvider;

  public NamedNetworkConfigFactory(CareeRestApiModule module,
      Provider<CareeSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Authenticator get() {
    // Resolves the settings anew on each call and does not store the result.
    return provideNamedNetworkConfig(module, settingsProvider.get());
  }

  public static NamedNetworkConfigFactory create(CareeRestApiModule module,
      Provider<CareeSettings> settingsProvider) {
    return new NamedNetworkConfigFactory(module, settingsProvider);
  }

  public static Authenticator provideNamedNetworkConfig(CareeRestApiModule instance,
      CareeSettings careeSettings) {
    // A null Authenticator from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenAuthenticator(careeSettings));
  }
}
