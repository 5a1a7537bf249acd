/*
 * Provides the Invitation stored in InviteFamilyMemberModule, returning the module's getInvitation
 * result on each get() without caching it.
 */
package com.pelrano.sensorsafe.ui.family.invite;

import com.pelrano.sensorsafe.data.model.ui.Invitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFamilyInvitationFactory implements Factory<Invitation> {
  private final InviteFamilyMemberComponent.InviteFamilyMemberModule module;

  public InviteFamilyInvitationFactory(InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    this.module = module;
  }

  @Override
  public Invitation get() {
    return provideInvitation(module);
  }

  public static InviteFamilyInvitationFactory create(
      InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    return new InviteFamilyInvitationFactory(module);
  }

  public static Invitation provideInvitation(
      InviteFamilyMemberComponent.InviteFamilyMemberModule instance) {
    // This value is not passed through checkNotNullFromProvides, so if the module holds no
    // invitation, null is injected.
    return instance.getInvitation();
  }
}
