/*
 * Builds a NewMemberInviteTask from an ApolloClient and an InviteToFamilyParser, each drawn from
 * its own injected provider. The instance get() and the static newInstance share one construction
 * path, so both build the task from the same two arguments in the same order. create() only stores
 * the providers.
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
public final class InviteFlowFactory implements Factory<NewMemberInviteTask> {
  private final Provider<com.apollographql.apollo.ApolloClient> repositoryProvider;

  private final Provider<InviteToFamilyParser> parserProvider;

  public InviteFlowFactory(Provider<com.apollographql.apollo.ApolloClient> repositoryProvider,
      Provider<InviteToFamilyParser> parserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public NewMemberInviteTask get() {
    // Both providers are resolved on every call and nothing is cached here, so each get() returns
    // a new task.
    return newInstance(repositoryProvider.get(), parserProvider.get());
  }

  public static InviteFlowFactory create(Provider<com.apollographql.apollo.ApolloClient> repositoryProvider,
      Provider<InviteToFamilyParser> parserProvider) {
    return new InviteFlowFactory(repositoryProvider, parserProvider);
  }

  public static NewMemberInviteTask newInstance(com.apollographql.apollo.ApolloClient provider,
      InviteToFamilyParser parser) {
    return new NewMemberInviteTask(provider, parser);
  }
}
