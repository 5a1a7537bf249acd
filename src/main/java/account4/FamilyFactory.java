/*
 * Builds GetFamilyUseCase objects from a FamilyParser, an ApolloClient and a GetAccountUseCase,
 * the last of which also arrives through a provider. create stores the three providers. get
 * resolves each one in declaration order, and newInstance passes them to the constructor in that
 * same order.
 */
package account4;

import com.pelrano.sensorsafe.data.parser.FamilyParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

/**
 * Unscoped, so every get makes a new GetFamilyUseCase. Whether the parser, client or account use
 * case are shared depends on how their own providers are bound.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyFactory implements Factory<GetFamilyUseCase> {
  private final Provider<FamilyParser> familyParserProvider;

  private final Provider<ApolloClient> clientProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public FamilyFactory(Provider<FamilyParser> familyParserProvider, Provider<ApolloClient> clientProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    this.familyParserProvider = familyParserProvider;
    this.clientProvider = clientProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
  }

  @Override
  public GetFamilyUseCase get() {
    return newInstance(familyParserProvider.get(), clientProvider.get(), getAccountUseCaseProvider.get());
  }

  public static FamilyFactory create(Provider<FamilyParser> familyParserProvider, Provider<ApolloClient> clientProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    return new FamilyFactory(familyParserProvider, clientProvider, getAccountUseCaseProvider);
  }

  public static GetFamilyUseCase newInstance(FamilyParser familyParser, ApolloClient client,
      GetAccountUseCase getAccountUseCase) {
    return new GetFamilyUseCase(familyParser, client, getAccountUseCase);
  }
}
