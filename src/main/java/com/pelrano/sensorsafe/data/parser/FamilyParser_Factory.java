/*
 * Dagger-generated factory that assembles a FamilyParser from a MemberParser and an
 * InvitationParser, each drawn from its own Provider when get() runs.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FamilyParser_Factory implements Factory<FamilyParser> {
  private final Provider<MemberParser> memberParserProvider;

  private final Provider<InvitationParser> invitationParserProvider;

  public FamilyParser_Factory(Provider<MemberParser> memberParserProvider,
      Provider<InvitationParser> invitationParserProvider) {
    this.memberParserProvider = memberParserProvider;
    this.invitationParserProvider = invitationParserProvider;
  }

  @Override
  public FamilyParser get() {
    // Providers are read in argument order, the member parser first; if either provider throws, no
    // FamilyParser is built.
    return newInstance(memberParserProvider.get(), invitationParserProvider.get());
  }

  public static FamilyParser_Factory create(Provider<MemberParser> memberParserProvider,
      Provider<InvitationParser> invitationParserProvider) {
    // Returns a new factory on each call, storing the providers without querying them until get().
    return new FamilyParser_Factory(memberParserProvider, invitationParserProvider);
  }

  public static FamilyParser newInstance(MemberParser memberParser,
      InvitationParser invitationParser) {
    // Direct construction path for callers that already hold both parsers.
    return new FamilyParser(memberParser, invitationParser);
  }
}
