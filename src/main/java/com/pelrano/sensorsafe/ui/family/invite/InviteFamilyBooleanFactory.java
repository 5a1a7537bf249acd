/*
 * Exposes the module's getInitialOnboarding value as an injectable Boolean, reading it again on
 * every get().
 */
package com.pelrano.sensorsafe.ui.family.invite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFamilyBooleanFactory implements Factory<Boolean> {
  private final InviteFamilyMemberComponent.InviteFamilyMemberModule module;

  public InviteFamilyBooleanFactory(InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // provideInviteFlag returns a primitive boolean, which is autoboxed to Boolean here; because
    // of this, the value can never be null and no null check is needed.
    return provideInviteFlag(module);
  }

  public static InviteFamilyBooleanFactory create(
      InviteFamilyMemberComponent.InviteFamilyMemberModule module) {
    return new InviteFamilyBooleanFactory(module);
  }

  public static boolean provideInviteFlag(
      InviteFamilyMemberComponent.InviteFamilyMemberModule instance) {
    return instance.getInitialOnboarding();
  }
}
