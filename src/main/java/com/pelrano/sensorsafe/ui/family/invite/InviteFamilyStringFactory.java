/*
 * Provides an unqualified String for the invite screen by returning
 * InviteFamilyMemberModule.getFamilyId on each get().
 */
package com.pelrano.sensorsafe.ui.family.invite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFamilyStringFactory implements Factory<String> {
  private final InviteFamilyMemberComponent.InviteFamilyMemberModule module;

  public InviteFamilyStringFactory(InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInviteString(module);
  }

  public static InviteFamilyStringFactory create(
      InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    return new InviteFamilyStringFactory(module);
  }

  public static String provideInviteString(
      InviteFamilyMemberComponent.InviteFamilyMemberModule instance) {
    // The value is not null-checked, so a null family id from the module reaches the injection
    // point unchanged.
    return instance.getFamilyId();
  }
}
