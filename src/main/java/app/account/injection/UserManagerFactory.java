/*
 * Supplies CareeUserManagerOptions by calling the user-manager module's provideOptions. The module
 * given at construction is its only input.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeUserManagerModule;

import app.config.CareeUserManagerOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserManagerFactory implements Factory<CareeUserManagerOptions> {
  private final CareeUserManagerModule module;

  public UserManagerFactory(CareeUserManagerModule module) {
    this.module = module;
  }

  @Override
  public CareeUserManagerOptions get() {
    // Asks the module again on every call rather than keeping an instance.
    return provideUserManager(module);
  }

  public static UserManagerFactory create(CareeUserManagerModule module) {
    return new UserManagerFactory(module);
  }

  public static CareeUserManagerOptions provideUserManager(CareeUserManagerModule instance) {
    // A null options object from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOptions());
  }
}
