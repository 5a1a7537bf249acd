/*
 * Builds GetAccountUseCase objects for a Dagger component from an AccountStore. create stores the
 * provider, and get resolves it and calls newInstance, which wraps the constructor.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get returns a distinct GetAccountUseCase over whatever
 * AccountStore the provider gives.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HistoryFactory implements Factory<GetAccountUseCase> {
  private final Provider<AccountStore> accountStoreProvider;

  public HistoryFactory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public GetAccountUseCase get() {
    return newInstance(accountStoreProvider.get());
  }

  public static HistoryFactory create(Provider<AccountStore> accountStoreProvider) {
    return new HistoryFactory(accountStoreProvider);
  }

  public static GetAccountUseCase newInstance(AccountStore accountStore) {
    return new GetAccountUseCase(accountStore);
  }
}
