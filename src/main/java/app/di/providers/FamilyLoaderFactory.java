/*
 * Assembles a FamilyLoader from a FamilyParser and an ApolloClient, each taken from its own
 * provider. get() resolves both providers, parser first, and passes the results to newInstance,
 * which calls the FamilyLoader constructor. create simply wraps the constructor.
 */
package app.di.providers;

import com.pelrano.sensorsafe.data.parser.FamilyParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyLoaderFactory implements Factory<FamilyLoader> {
  private final Provider<FamilyParser> parserProvider;

  private final Provider<ApolloClient> clientProvider;

  public FamilyLoaderFactory(Provider<FamilyParser> parserProvider,
      Provider<ApolloClient> clientProvider) {
    this.parserProvider = parserProvider;
    this.clientProvider = clientProvider;
  }

  // Both providers are resolved on every call and a new FamilyLoader is returned each time,
  // because this factory stores no result.
  @Override
  public FamilyLoader get() {
    return newInstance(parserProvider.get(), clientProvider.get());
  }

  public static FamilyLoaderFactory create(Provider<FamilyParser> parserProvider,
      Provider<ApolloClient> clientProvider) {
    return new FamilyLoaderFactory(parserProvider, clientProvider);
  }

  public static FamilyLoader newInstance(FamilyParser parser, ApolloClient client) {
    return new FamilyLoader(parser, client);
  }
}
