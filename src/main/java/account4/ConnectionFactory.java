/*
 * Builds ChangeEmailUseCase objects for a Dagger component from a CareeUserManager. The component
 * calls create once with the provider, and each get then resolves the manager and passes it to
 * newInstance, which only calls the constructor.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * The PerScreen scope is metadata for the component, and nothing in this class caches the use
 * case.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ConnectionFactory implements Factory<ChangeEmailUseCase> {
  private final Provider<CareeUserManager> userManagerProvider;

  public ConnectionFactory(Provider<CareeUserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChangeEmailUseCase get() {
    return newInstance(userManagerProvider.get());
  }

  public static ConnectionFactory create(Provider<CareeUserManager> userManagerProvider) {
    return new ConnectionFactory(userManagerProvider);
  }

  public static ChangeEmailUseCase newInstance(CareeUserManager userManager) {
    return new ChangeEmailUseCase(userManager);
  }
}
