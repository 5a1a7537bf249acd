/*
 * Supplies an unqualified String for the set-your-profile screen, taking its value from the
 * activity module's provideFacebookAuthToken method and fetching it again on every get() call.
 */
package com.pelrano.sensorsafe.ui.signup.yourprofile;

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
public final class SetYourProfileStringFactory implements Factory<String> {
  private final SetYourProfileActivityComponent.SetYourProfileActivityModule module;

  public SetYourProfileStringFactory(
      SetYourProfileActivityComponent.SetYourProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideYourProfileValue(module);
  }

  public static SetYourProfileStringFactory create(
      SetYourProfileActivityComponent.SetYourProfileActivityModule module) {
    return new SetYourProfileStringFactory(module);
  }

  // Returns the module's provideFacebookAuthToken result unchanged once checkNotNullFromProvides
  // has confirmed it is not null, and throws a NullPointerException otherwise.
  public static String provideYourProfileValue(
      SetYourProfileActivityComponent.SetYourProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookAuthToken());
  }
}
