/*
 * Builds LoginKitLogoutUseCase objects from two dependencies, a CareeUserManager and an
 * AccountStore. create stores both providers, and get resolves them in that order and hands them
 * to newInstance, which calls the constructor in the same order.
 */
package account4;

import app.account.AccountStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * The scope metadata is empty, so the object is unscoped and each request gets a fresh use case
 * from get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExportFactory implements Factory<LoginKitLogoutUseCase> {
  private final Provider<CareeUserManager> userManagerProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public ExportFactory(Provider<CareeUserManager> userManagerProvider, Provider<AccountStore> accountStoreProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public LoginKitLogoutUseCase get() {
    return newInstance(userManagerProvider.get(), accountStoreProvider.get());
  }

  public static ExportFactory create(Provider<CareeUserManager> userManagerProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new ExportFactory(userManagerProvider, accountStoreProvider);
  }

  /**
   * The parameters follow the field order, and swapping them would not compile because their types
   * differ.
   */
  public static LoginKitLogoutUseCase newInstance(CareeUserManager userManager,
      AccountStore accountStore) {
    return new LoginKitLogoutUseCase(userManager, accountStore);
  }
}
