/*
 * Builds UpdateAccountUseCase objects for a Dagger component from an AccountStore. create stores
 * the provider, and each get resolves it and hands it to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get returns a separate UpdateAccountUseCase, even when several of
 * them end up sharing one AccountStore.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SummaryFactory implements Factory<UpdateAccountUseCase> {
  private final Provider<AccountStore> accountStoreProvider;

  public SummaryFactory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public UpdateAccountUseCase get() {
    return newInstance(accountStoreProvider.get());
  }

  public static SummaryFactory create(Provider<AccountStore> accountStoreProvider) {
    return new SummaryFactory(accountStoreProvider);
  }

  public static UpdateAccountUseCase newInstance(AccountStore accountStore) {
    return new UpdateAccountUseCase(accountStore);
  }
}
