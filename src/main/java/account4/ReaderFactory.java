/*
 * Builds AccountLoginChecker objects for a Dagger component from a CareeUserManager. create keeps
 * the provider, and each get resolves it and passes it to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * No scope is recorded, so each get yields a separate checker, while whether the manager is shared
 * depends on its own provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderFactory implements Factory<AccountLoginChecker> {
  private final Provider<CareeUserManager> userManagerProvider;

  public ReaderFactory(Provider<CareeUserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AccountLoginChecker get() {
    return newInstance(userManagerProvider.get());
  }

  public static ReaderFactory create(Provider<CareeUserManager> userManagerProvider) {
    return new ReaderFactory(userManagerProvider);
  }

  public static AccountLoginChecker newInstance(CareeUserManager userManager) {
    return new AccountLoginChecker(userManager);
  }
}
