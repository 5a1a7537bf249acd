/*
 * Supplies ClearAccountUseCase objects to a Dagger component. Each one is built from the
 * AccountStore that the stored provider yields. The component calls create once with the provider,
 * then calls get whenever it needs an instance, and newInstance is the construction step both use.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here, because get itself makes a new object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlarmFactory implements Factory<ClearAccountUseCase> {
  private final Provider<AccountStore> accountStoreProvider;

  public AlarmFactory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public ClearAccountUseCase get() {
    return newInstance(accountStoreProvider.get());
  }

  public static AlarmFactory create(Provider<AccountStore> accountStoreProvider) {
    return new AlarmFactory(accountStoreProvider);
  }

  public static ClearAccountUseCase newInstance(AccountStore accountStore) {
    return new ClearAccountUseCase(accountStore);
  }
}
