/*
 * Supplies a boolean to the injection graph by delegating to the onboarding tutorial activity
 * module's provideInitialOnboarding method, and the javax.inject.Named qualifier in its metadata
 * separates this binding from other booleans.
 */
package com.pelrano.sensorsafe.ui.onboarding.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory used by Dagger to provide a named boolean flag
 * from the onboarding tutorial module
 */

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialFlagFactory implements Factory<Boolean> {
  private final OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule module;

  public TutorialFlagFactory(OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideTutorialFlag(module);
  }

  public static TutorialFlagFactory create(OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule module) {
    return new TutorialFlagFactory(module);
  }

  // The return type is a primitive boolean, so no null check is needed here; get() boxes the
  // result into a Boolean and asks the module again on every call.
  public static boolean provideTutorialFlag(OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule instance) {
    return instance.provideInitialOnboarding();
  }
}
