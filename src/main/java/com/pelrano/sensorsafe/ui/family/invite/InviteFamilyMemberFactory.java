/*
 * Supplies the Member held by InviteFamilyMemberModule to the invite screen, reading getMember
 * anew on each get().
 */
package com.pelrano.sensorsafe.ui.family.invite;

import com.pelrano.sensorsafe.data.model.ui.Member;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFamilyMemberFactory implements Factory<Member> {
  private final InviteFamilyMemberComponent.InviteFamilyMemberModule module;

  public InviteFamilyMemberFactory(InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    this.module = module;
  }

  @Override
  public Member get() {
    return provideMember(module);
  }

  public static InviteFamilyMemberFactory create(
      InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    return new InviteFamilyMemberFactory(module);
  }

  public static Member provideMember(InviteFamilyMemberComponent.InviteFamilyMemberModule instance) {
    // Unlike the checked factories, this one passes a null member straight through to the
    // injection point.
    return instance.getMember();
  }
}
