/*
 * Dagger factory that builds ProductSlugFetcher from an Apollo client and a product parser. create
 * wraps the two providers, get() resolves them in that order, and newInstance calls the fetcher's
 * constructor with the resolved values.
 */
package app.di.factories;

import com.pelrano.sensorsafe.data.parser.ProductParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the binding is unscoped and each get() yields a new fetcher.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductMapperFactory implements Factory<ProductSlugFetcher> {
  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  private final Provider<ProductParser> productParserProvider;

  public ProductMapperFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<ProductParser> productParserProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.productParserProvider = productParserProvider;
  }

  @Override
  public ProductSlugFetcher get() {
    return newInstance(apolloClientProvider.get(), productParserProvider.get());
  }

  public static ProductMapperFactory create(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<ProductParser> productParserProvider) {
    return new ProductMapperFactory(apolloClientProvider, productParserProvider);
  }

  /**
   * Static entry point that takes resolved values, for callers that do not go through providers.
   */
  public static ProductSlugFetcher newInstance(com.apollographql.apollo.ApolloClient apolloClient,
      ProductParser productParser) {
    return new ProductSlugFetcher(apolloClient, productParser);
  }
}
