/*
 * Sets the presenter field of an OnboardingCompleteActivity during Dagger member injection.
 * injectMembers fetches an OnboardingPresenter from the provider and hands it to injectPresenter,
 * which writes the field directly. The activity must therefore already exist, and the field must
 * be reachable from this package.
 */
package onboarding2;

import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingCompleteMembersInjector implements MembersInjector<OnboardingCompleteActivity> {
  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingCompleteMembersInjector(Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnboardingCompleteActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity.presenter")
  public static void injectPresenter(OnboardingCompleteActivity instance,
      OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
