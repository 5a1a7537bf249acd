/*
 * Supplies the ClientConfig binding by calling the user-manager module's provideServerConfig, with
 * the module as its only input.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeUserManagerModule;

import app.config.ClientConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CareeSessionFactory implements Factory<ClientConfig> {
  private final CareeUserManagerModule module;

  public CareeSessionFactory(CareeUserManagerModule module) {
    this.module = module;
  }

  @Override
  public ClientConfig get() {
    // Calls the module on every get(); the class keeps no instance of its own.
    return provideCareeSession(module);
  }

  public static CareeSessionFactory create(CareeUserManagerModule module) {
    return new CareeSessionFactory(module);
  }

  public static ClientConfig provideCareeSession(CareeUserManagerModule instance) {
    // A null config from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServerConfig());
  }
}
