/*
 * Supplies OnboardingStateSaver objects, each wrapping the OnboardingStateStore that the provider
 * returns when get() runs. create wraps a provider in a factory, and newInstance does the
 * construction alone for callers that already have a store.
 */
package app.di.core2;

import app.inject.prefs.OnboardingStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingStateSaverFactory implements Factory<OnboardingStateSaver> {
  private final Provider<OnboardingStateStore> provider;

  public OnboardingStateSaverFactory(Provider<OnboardingStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public OnboardingStateSaver get() {
    // No caching happens here, so two calls build two savers, possibly sharing one store if the
    // provider returns the same object.
    return newInstance(provider.get());
  }

  public static OnboardingStateSaverFactory create(Provider<OnboardingStateStore> provider) {
    return new OnboardingStateSaverFactory(provider);
  }

  public static OnboardingStateSaver newInstance(OnboardingStateStore repository) {
    return new OnboardingStateSaver(repository);
  }
}
