/*
 * Supplies a CareeClient by handing a CareeUserManager to CareeModule.provideCareeClient.
 * CareeUserManager is the type CareeModule_CareeSessionFactory produces from a Context and a
 * ClientConfig. get() resolves the user manager lazily, and the static provideCareeClient accepts
 * one already built.
 */
package app.injection.factories;

import auth.CareeClient;
import user.CareeUserManager;

import com.pelrano.sensorsafe.injection.module.CareeModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CareeModule_CareeClientFactory implements Factory<CareeClient> {
  private final CareeModule module;

  private final Provider<CareeUserManager> sessionProvider;

  public CareeModule_CareeClientFactory(
      CareeModule module, Provider<CareeUserManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CareeClient get() {
    // The user manager is read from its provider on each call, then the module's result is
    // null-checked.
    return Preconditions.checkNotNullFromProvides(module.provideCareeClient(sessionProvider.get()));
  }

  public static CareeModule_CareeClientFactory create(
      CareeModule module, Provider<CareeUserManager> sessionProvider) {
    return new CareeModule_CareeClientFactory(module, sessionProvider);
  }

  public static CareeClient provideCareeClient(CareeModule module, CareeUserManager session) {
    return Preconditions.checkNotNullFromProvides(module.provideCareeClient(session));
  }
}
