/*
 * Supplies the String bound under the Password qualifier for the second account-creation step,
 * drawn from the same CreateAccountStep2ActivityModule type as the Email binding and read again on
 * every get() call.
 */
package com.pelrano.sensorsafe.ui.signup.step2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.Password")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountPasswordFactory implements Factory<String> {
  private final CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule module;

  public CreateAccountPasswordFactory(
      CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePassword(module);
  }

  public static CreateAccountPasswordFactory create(
      CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule module) {
    return new CreateAccountPasswordFactory(module);
  }

  // checkNotNullFromProvides throws a NullPointerException when the module's providePassword
  // returns null, so an absent password stops injection instead of reaching the screen.
  public static String providePassword(
      CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePassword());
  }
}
