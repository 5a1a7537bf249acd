/*
 * Creates AdjustmentPresenter with its constructor, feeding it an OnboardingStateSaver and a
 * RequiredAdjustmentLoader. Both are held as Providers and resolved only in get(). The scope
 * annotation ties the binding to a per-screen scope rather than a singleton.
 */
package app.onboarding.injection;

import app.di.core2.OnboardingStateSaver;
import app.di.core2.RequiredAdjustmentLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class AdjustmentPresenterFactory implements Factory<AdjustmentPresenter> {
  private final Provider<OnboardingStateSaver> onboardingStateSaverProvider;

  /**
   * Supplies the RequiredAdjustmentLoader that becomes the presenter's second constructor
   * argument.
   */
  private final Provider<RequiredAdjustmentLoader> navigatorProvider;

  public AdjustmentPresenterFactory(
      Provider<OnboardingStateSaver> onboardingStateSaverProvider,
      Provider<RequiredAdjustmentLoader> navigatorProvider) {
    this.onboardingStateSaverProvider = onboardingStateSaverProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AdjustmentPresenter get() {
    // Every call resolves both providers, saver first, and constructs a new presenter; this class
    // keeps none.
    return newInstance(onboardingStateSaverProvider.get(), navigatorProvider.get());
  }

  public static AdjustmentPresenterFactory create(
      Provider<OnboardingStateSaver> onboardingStateSaverProvider,
      Provider<RequiredAdjustmentLoader> navigatorProvider) {
    return new AdjustmentPresenterFactory(onboardingStateSaverProvider, navigatorProvider);
  }

  public static AdjustmentPresenter newInstance(OnboardingStateSaver onboardingStateSaver,
      RequiredAdjustmentLoader navigator) {
    // No null check is needed, since a constructor call cannot yield null.
    return new AdjustmentPresenter(onboardingStateSaver, navigator);
  }
}
