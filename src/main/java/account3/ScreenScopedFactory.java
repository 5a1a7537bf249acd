/*
 * Dagger factory that builds an EmailAvailabilityObservable from a CareeUserManager. get() pulls
 * the manager from the stored provider and passes it to newInstance, while the static create and
 * newInstance let a component wire this binding without first holding a factory.
 */
package account3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * The per-screen scope is only recorded as metadata; get() constructs a fresh object on every
 * call, so reuse within a screen depends on the component that wraps this factory.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenScopedFactory implements Factory<EmailAvailabilityObservable> {
  private final Provider<CareeUserManager> providerProvider;

  public ScreenScopedFactory(Provider<CareeUserManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public EmailAvailabilityObservable get() {
    return newInstance(providerProvider.get());
  }

  public static ScreenScopedFactory create(Provider<CareeUserManager> providerProvider) {
    return new ScreenScopedFactory(providerProvider);
  }

  public static EmailAvailabilityObservable newInstance(CareeUserManager provider) {
    return new EmailAvailabilityObservable(provider);
  }
}
