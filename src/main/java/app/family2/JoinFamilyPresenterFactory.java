/*
 * Builds JoinFamilyUseCase objects for Dagger from an ApolloClient provider and a JoinFamilyParser
 * provider. create() only wraps the two providers. get() pulls one value from each provider and
 * passes them to newInstance, which is the plain constructor call.
 */
package app.family2;

import com.apollographql.apollo.ApolloClient;

import com.pelrano.sensorsafe.data.parser.JoinFamilyParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinFamilyPresenterFactory implements Factory<JoinFamilyUseCase> {
  private final Provider<ApolloClient> sourceProvider;

  private final Provider<JoinFamilyParser> parserProvider;

  public JoinFamilyPresenterFactory(Provider<ApolloClient> sourceProvider,
      Provider<JoinFamilyParser> parserProvider) {
    this.sourceProvider = sourceProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public JoinFamilyUseCase get() {
    // Arguments are evaluated left to right, so the ApolloClient is requested before the parser.
    // Nothing here caches the result, so each call builds a new use case.
    return newInstance(sourceProvider.get(), parserProvider.get());
  }

  public static JoinFamilyPresenterFactory create(Provider<ApolloClient> sourceProvider,
      Provider<JoinFamilyParser> parserProvider) {
    return new JoinFamilyPresenterFactory(sourceProvider, parserProvider);
  }

  public static JoinFamilyUseCase newInstance(ApolloClient source, JoinFamilyParser parser) {
    return new JoinFamilyUseCase(source, parser);
  }
}
