/*
 * Supplies SaveReportTextUseCase instances for injection, each built on the AccountStore the
 * provider returns when get runs.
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
public final class MetaFactory implements Factory<SaveReportTextUseCase> {
  private final Provider<AccountStore> source;

  public MetaFactory(Provider<AccountStore> source) {
    this.source = source;
  }

  @Override
  public SaveReportTextUseCase get() {
    return newInstance(source.get());
  }

  public static MetaFactory create(Provider<AccountStore> source) {
    return new MetaFactory(source);
  }

  /**
   * Code that already holds a store can build the use case here without a provider, and no null
   * check is made on the store.
   */
  public static SaveReportTextUseCase newInstance(AccountStore store) {
    return new SaveReportTextUseCase(store);
  }
}
