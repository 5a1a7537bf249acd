/*
 * Supplies the String bound under the Email qualifier for the second account-creation step, read
 * from that step's activity module on every get() call with nothing stored in this class.
 */
package com.pelrano.sensorsafe.ui.signup.step2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.Email")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountEmailFactory implements Factory<String> {
  private final CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule module;

  public CreateAccountEmailFactory(
      CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEmail(module);
  }

  public static CreateAccountEmailFactory create(
      CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule module) {
    return new CreateAccountEmailFactory(module);
  }

  // Static, so it can be called with a module instance and no factory; checkNotNullFromProvides
  // turns a null from the module's provideEmail into a NullPointerException instead of injecting
  // it.
  public static String provideEmail(
      CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmail());
  }
}
