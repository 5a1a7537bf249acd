/*
 * Builds DeviceRepository objects for a Dagger component, each from the AccountStore its provider
 * returns. create keeps the provider, and get resolves it before handing it to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

/**
 * Unscoped, so a new DeviceRepository is made on every get even when the provider returns the same
 * AccountStore.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggerFactory implements Factory<DeviceRepository> {
  private final Provider<AccountStore> accountStoreProvider;

  public LoggerFactory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(accountStoreProvider.get());
  }

  public static LoggerFactory create(Provider<AccountStore> accountStoreProvider) {
    return new LoggerFactory(accountStoreProvider);
  }

  public static DeviceRepository newInstance(AccountStore accountStore) {
    return new DeviceRepository(accountStore);
  }
}
