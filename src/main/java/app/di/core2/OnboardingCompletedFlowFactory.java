/*
 * Builds OnboardingCompletedFlow objects for the dependency graph from an OnboardingStateStore.
 * get() pulls the store from the provider and passes it to newInstance. Code that already holds a
 * store can call newInstance directly without a factory.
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
public final class OnboardingCompletedFlowFactory implements Factory<OnboardingCompletedFlow> {
  private final Provider<OnboardingStateStore> provider;

  public OnboardingCompletedFlowFactory(Provider<OnboardingStateStore> provider) {
    this.provider = provider;
  }

  @Override
  public OnboardingCompletedFlow get() {
    // The store is requested again on every call and a new flow is constructed each time; this
    // factory keeps no instance of its own.
    return newInstance(provider.get());
  }

  public static OnboardingCompletedFlowFactory create(Provider<OnboardingStateStore> provider) {
    return new OnboardingCompletedFlowFactory(provider);
  }

  public static OnboardingCompletedFlow newInstance(OnboardingStateStore stateStore) {
    return new OnboardingCompletedFlow(stateStore);
  }
}
