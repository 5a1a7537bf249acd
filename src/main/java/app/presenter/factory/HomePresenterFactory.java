/*
 * Produces an unscoped SeatVendorLoader from an ApolloClient and an AccountStore. get() resolves
 * both providers when it runs and constructs a new loader each time, while the static newInstance
 * lets generated code pass values that are already resolved.
 */
package app.presenter.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomePresenterFactory implements Factory<SeatVendorLoader> {
  /**
   * Providers are held instead of values, so the dependencies are looked up on each get() rather
   * than when the factory is created.
   */
  private final Provider<ApolloClient> arg0Provider;

  private final Provider<AccountStore> arg1Provider;

  public HomePresenterFactory(
      Provider<ApolloClient> arg0Provider,
      Provider<AccountStore> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public SeatVendorLoader get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static HomePresenterFactory create(Provider<ApolloClient> arg0Provider,
      Provider<AccountStore> arg1Provider) {
    return new HomePresenterFactory(arg0Provider, arg1Provider);
  }

  public static SeatVendorLoader newInstance(ApolloClient arg0, AccountStore arg1) {
    return new SeatVendorLoader(arg0, arg1);
  }
}
