/*
 * Builds an ExistingMemberInviteTask from the same pair of dependencies the neighbouring invite
 * factory uses: an ApolloClient and an InviteToFamilyParser, each pulled from an injected
 * provider. get() resolves both and forwards them to the static newInstance, which the graph can
 * also call directly with instances it already holds.
 */
package app.inject.screen;

import com.pelrano.sensorsafe.data.parser.InviteToFamilyParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class InviteServiceFactory implements Factory<ExistingMemberInviteTask> {
  private final Provider<com.apollographql.apollo.ApolloClient> repositoryProvider;

  private final Provider<InviteToFamilyParser> parserProvider;

  public InviteServiceFactory(Provider<com.apollographql.apollo.ApolloClient> repositoryProvider,
      Provider<InviteToFamilyParser> parserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ExistingMemberInviteTask get() {
    // The client is resolved before the parser, and no instance is kept, so every get() constructs
    // a fresh task.
    return newInstance(repositoryProvider.get(), parserProvider.get());
  }

  public static InviteServiceFactory create(Provider<com.apollographql.apollo.ApolloClient> repositoryProvider,
      Provider<InviteToFamilyParser> parserProvider) {
    return new InviteServiceFactory(repositoryProvider, parserProvider);
  }

  public static ExistingMemberInviteTask newInstance(com.apollographql.apollo.ApolloClient provider,
      InviteToFamilyParser parser) {
    return new ExistingMemberInviteTask(provider, parser);
  }
}
