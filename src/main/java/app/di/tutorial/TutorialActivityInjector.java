/*
 * Assigns the adapter and presenter fields of an OnboardingTutorialActivity through two static
 * methods. The instance method injectMembers throws UnsupportedOperationException, so any caller
 * that goes through it fails. Each field must be set by its own static call.
 */
package app.di.tutorial;

import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TutorialActivityInjector implements MembersInjector<OnboardingTutorialActivity> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(OnboardingTutorialActivity instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * This is a plain field assignment with no checks. Calling it twice replaces the earlier
   * adapter, and passing null clears the field.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity.adapter")
  public static void injectAdapter(OnboardingTutorialActivity instance,
      OnboardingTutorialAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity.presenter")
  public static void injectPresenter(OnboardingTutorialActivity instance,
      OnboardingTutorialPresenter presenter) {
    instance.presenter = presenter;
  }
}
