/*
 * Builds RegisterWithFacebookUseCase objects for a Dagger component, each from the
 * CareeUserManager that the stored provider returns. create records the provider and get resolves
 * it on every call. newInstance is the single place the constructor is invoked, and it can also be
 * called directly without a provider.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class DeviceFactory implements Factory<RegisterWithFacebookUseCase> {
  private final Provider<CareeUserManager> userManagerProvider;

  public DeviceFactory(Provider<CareeUserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RegisterWithFacebookUseCase get() {
    // Builds a new use case on each call, so any PerScreen reuse has to come from outside this
    // class.
    return newInstance(userManagerProvider.get());
  }

  public static DeviceFactory create(Provider<CareeUserManager> userManagerProvider) {
    return new DeviceFactory(userManagerProvider);
  }

  public static RegisterWithFacebookUseCase newInstance(CareeUserManager userManager) {
    return new RegisterWithFacebookUseCase(userManager);
  }
}
