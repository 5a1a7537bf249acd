/*
 * Dagger factory that builds SlugProductQuery from an Apollo client and a product parser. get()
 * asks each provider once, client first, and passes both to newInstance, which can also be called
 * on its own with values already in hand.
 */
package app.di.factories;

import com.pelrano.sensorsafe.data.parser.ProductParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the PerScreen scope for the binding; the factory does no caching, so each direct get()
 * still builds a new query.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ProductRepositoryFactory implements Factory<SlugProductQuery> {
  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  private final Provider<ProductParser> productParserProvider;

  public ProductRepositoryFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<ProductParser> productParserProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.productParserProvider = productParserProvider;
  }

  @Override
  public SlugProductQuery get() {
    return newInstance(apolloClientProvider.get(), productParserProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static ProductRepositoryFactory create(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<ProductParser> productParserProvider) {
    return new ProductRepositoryFactory(apolloClientProvider, productParserProvider);
  }

  public static SlugProductQuery newInstance(com.apollographql.apollo.ApolloClient apolloClient,
      ProductParser productParser) {
    return new SlugProductQuery(apolloClient, productParser);
  }
}
