/*
 * Builds DiscoverNewSS2DeviceRouter objects for a Dagger component from an AccountStore. create
 * keeps the provider, and each get resolves it and passes it to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

/**
 * Unscoped, so no instance is reused and a new router comes out of every get, each wrapping
 * whatever AccountStore the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerFactory implements Factory<DiscoverNewSS2DeviceRouter> {
  private final Provider<AccountStore> accountStoreProvider;

  public ScannerFactory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public DiscoverNewSS2DeviceRouter get() {
    return newInstance(accountStoreProvider.get());
  }

  public static ScannerFactory create(Provider<AccountStore> accountStoreProvider) {
    return new ScannerFactory(accountStoreProvider);
  }

  public static DiscoverNewSS2DeviceRouter newInstance(AccountStore accountStore) {
    return new DiscoverNewSS2DeviceRouter(accountStore);
  }
}
