/*
 * Constructs OnboardingStateSingle objects around an OnboardingStateStore taken from a provider.
 * get() resolves the store at call time and delegates to newInstance, which holds the only
 * constructor call. That lets graph code and direct callers build the object in the same way.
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
public final class OnboardingStateSingleFactory implements Factory<OnboardingStateSingle> {
  private final Provider<OnboardingStateStore> provider;

  public OnboardingStateSingleFactory(Provider<OnboardingStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public OnboardingStateSingle get() {
    // Every invocation builds a fresh OnboardingStateSingle; if provider.get() throws, nothing is
    // constructed.
    return newInstance(provider.get());
  }

  public static OnboardingStateSingleFactory create(Provider<OnboardingStateStore> provider) {
    return new OnboardingStateSingleFactory(provider);
  }

  public static OnboardingStateSingle newInstance(OnboardingStateStore repository) {
    return new OnboardingStateSingle(repository);
  }
}
