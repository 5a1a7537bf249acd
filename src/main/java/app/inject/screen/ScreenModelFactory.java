/*
 * Produces a CancelFamilyInvitationTask whose only dependency is a CareeUserManager from the
 * injected provider. get() resolves that provider on each call and passes the result to the static
 * newInstance, so no task is reused between calls. create() just wraps the provider in a new
 * factory.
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
public final class ScreenModelFactory implements Factory<CancelFamilyInvitationTask> {
  private final Provider<CareeUserManager> providerProvider;

  public ScreenModelFactory(Provider<CareeUserManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CancelFamilyInvitationTask get() {
    return newInstance(providerProvider.get());
  }

  public static ScreenModelFactory create(
      Provider<CareeUserManager> providerProvider) {
    return new ScreenModelFactory(providerProvider);
  }

  public static CancelFamilyInvitationTask newInstance(CareeUserManager provider) {
    return new CancelFamilyInvitationTask(provider);
  }
}
