/*
 * Supplies AccountDetailsListener by calling the user-manager module's provideUserConfig, with the
 * module as its only input.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeUserManagerModule;

import obraria.AccountDetailsListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserAccountStoreFactory implements Factory<AccountDetailsListener> {
  private final CareeUserManagerModule module;

  public UserAccountStoreFactory(CareeUserManagerModule module) {
    this.module = module;
  }

  @Override
  public AccountDetailsListener get() {
    // Called again on each get(); nothing is cached.
    return provideUserAccountStore(module);
  }

  public static UserAccountStoreFactory create(CareeUserManagerModule module) {
    return new UserAccountStoreFactory(module);
  }

  public static AccountDetailsListener provideUserAccountStore(CareeUserManagerModule instance) {
    // Returns the module's result without a non-null check, so a null from provideUserConfig
    // reaches callers of get() unchanged.
    return instance.provideUserConfig();
  }
}
