/*
 * Produces a ResendFamilyInvitationTask from a CareeUserManager pulled from the injected provider,
 * in the same shape as the cancel-invitation factory. Each get() resolves the provider and goes
 * through the static newInstance, so every call yields a new task. create() only stores the
 * provider for later calls.
 */
package app.inject.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScreenPresenterFactory implements Factory<ResendFamilyInvitationTask> {
  private final Provider<CareeUserManager> providerProvider;

  public ScreenPresenterFactory(Provider<CareeUserManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ResendFamilyInvitationTask get() {
    return newInstance(providerProvider.get());
  }

  public static ScreenPresenterFactory create(
      Provider<CareeUserManager> providerProvider) {
    return new ScreenPresenterFactory(providerProvider);
  }

  public static ResendFamilyInvitationTask newInstance(CareeUserManager provider) {
    return new ResendFamilyInvitationTask(provider);
  }
}
