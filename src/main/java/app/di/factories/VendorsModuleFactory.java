/*
 * Dagger factory that builds BarcodeProductQuery from a single Apollo client provider; get()
 * resolves the client and newInstance hands it to the query's constructor.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Carries the PerScreen scope name; any caching is left to the component, because get() here
 * always constructs a new query.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class VendorsModuleFactory implements Factory<BarcodeProductQuery> {
  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  public VendorsModuleFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public BarcodeProductQuery get() {
    return newInstance(apolloClientProvider.get());
  }

  public static VendorsModuleFactory create(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider) {
    return new VendorsModuleFactory(apolloClientProvider);
  }

  public static BarcodeProductQuery newInstance(com.apollographql.apollo.ApolloClient apolloClient) {
    return new BarcodeProductQuery(apolloClient);
  }
}
