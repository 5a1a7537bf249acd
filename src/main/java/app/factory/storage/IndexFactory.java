/*
 * Supplies ReportTextQuery instances for injection, each built on the AccountStore the provider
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
public final class IndexFactory implements Factory<ReportTextQuery> {
  private final Provider<AccountStore> source;

  public IndexFactory(Provider<AccountStore> source) {
    this.source = source;
  }

  @Override
  public ReportTextQuery get() {
    return newInstance(source.get());
  }

  public static IndexFactory create(Provider<AccountStore> source) {
    return new IndexFactory(source);
  }

  /**
   * Code that already holds a store can build the query here without a provider, and no null check
   * is made on the store.
   */
  public static ReportTextQuery newInstance(AccountStore store) {
    return new ReportTextQuery(store);
  }
}
