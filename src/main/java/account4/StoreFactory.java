/*
 * Builds Store objects for a Dagger component from an AccountStore. create keeps the provider, and
 * get resolves it and passes it to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

/**
 * Singleton is metadata only, because get constructs a new Store each time, so reuse of one Store
 * depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoreFactory implements Factory<Store> {
  private final Provider<AccountStore> accountStoreProvider;

  public StoreFactory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public Store get() {
    return newInstance(accountStoreProvider.get());
  }

  public static StoreFactory create(Provider<AccountStore> accountStoreProvider) {
    return new StoreFactory(accountStoreProvider);
  }

  public static Store newInstance(AccountStore accountStore) {
    return new Store(accountStore);
  }
}
