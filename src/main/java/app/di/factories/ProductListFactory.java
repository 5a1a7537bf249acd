/*
 * Dagger factory for AllProductsQuery, built from an Apollo client and a product parser; get()
 * resolves both providers and passes them to newInstance, which calls the query's constructor.
 */
package app.di.factories;

import com.pelrano.sensorsafe.data.parser.ProductParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the PerScreen scope for this binding, but the factory caches nothing itself, so each
 * get() constructs a new query.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ProductListFactory implements Factory<AllProductsQuery> {
  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  private final Provider<ProductParser> productParserProvider;

  public ProductListFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<ProductParser> productParserProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.productParserProvider = productParserProvider;
  }

  @Override
  public AllProductsQuery get() {
    // The client is resolved before the parser, matching the constructor's parameter order.
    return newInstance(apolloClientProvider.get(), productParserProvider.get());
  }

  public static ProductListFactory create(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<ProductParser> productParserProvider) {
    return new ProductListFactory(apolloClientProvider, productParserProvider);
  }

  public static AllProductsQuery newInstance(com.apollographql.apollo.ApolloClient apolloClient,
      ProductParser productParser) {
    return new AllProductsQuery(apolloClient, productParser);
  }
}
