/*
 * Supplies the Account response model for the set-your-profile screen by delegating to its
 * activity module's provideAccount; its metadata records no qualifier and no scope.
 */
package com.pelrano.sensorsafe.ui.signup.yourprofile;

import com.pelrano.sensorsafe.data.model.response.Account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetYourProfileAccountFactory implements Factory<Account> {
  // No Account is stored here, only the module reference, so every get() goes back to the module
  // for the current value.
  private final SetYourProfileActivityComponent.SetYourProfileActivityModule module;

  public SetYourProfileAccountFactory(
      SetYourProfileActivityComponent.SetYourProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return provideAccount(module);
  }

  public static SetYourProfileAccountFactory create(
      SetYourProfileActivityComponent.SetYourProfileActivityModule module) {
    return new SetYourProfileAccountFactory(module);
  }

  // A null Account from the module is rejected by checkNotNullFromProvides with a
  // NullPointerException rather than being injected.
  public static Account provideAccount(
      SetYourProfileActivityComponent.SetYourProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccount());
  }
}
