/*
 * Supplies ClearReportUseCase instances for injection, each built on the AccountStore the provider
 * returns when get runs.
 */
package app.factory.storage;

import app.account.AccountStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<ClearReportUseCase> {
  private final Provider<AccountStore> source;

  public CacheFactory(Provider<AccountStore> source) {
    this.source = source;
  }

  @Override
  public ClearReportUseCase get() {
    return newInstance(source.get());
  }

  public static CacheFactory create(Provider<AccountStore> source) {
    return new CacheFactory(source);
  }

  /**
   * Code that already holds a store can build the use case here without a provider, and no null
   * check is made on the store.
   */
  public static ClearReportUseCase newInstance(AccountStore store) {
    return new ClearReportUseCase(store);
  }
}
