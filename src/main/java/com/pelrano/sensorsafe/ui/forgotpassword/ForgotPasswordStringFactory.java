/*
 * Provides a @Named String for the forgot-password screen, taken from the module's provideEmail().
 * The qualifier metadata records only the annotation type, not its name value, so which injection
 * sites receive it is set by the module's own declaration.
 */
package com.pelrano.sensorsafe.ui.forgotpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ForgotPasswordStringFactory implements Factory<String> {
  private final ForgotPasswordActivityComponent.ForgotPasswordActivityModule module;

  public ForgotPasswordStringFactory(
      ForgotPasswordActivityComponent.ForgotPasswordActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideForgotPasswordString(module);
  }

  public static ForgotPasswordStringFactory create(
      ForgotPasswordActivityComponent.ForgotPasswordActivityModule module) {
    return new ForgotPasswordStringFactory(module);
  }

  public static String provideForgotPasswordString(
      ForgotPasswordActivityComponent.ForgotPasswordActivityModule instance) {
    // Throws a NullPointerException when provideEmail() returns null, so a missing value shows up
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideEmail());
  }
}
