/*
 * Builds ChangePasswordUseCase objects for a Dagger component from a CareeUserManager. The
 * component calls create once with the provider, and get then resolves the manager on every call
 * and hands it to newInstance, which only calls the constructor.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * The PerScreen scope is metadata, since get itself always makes a new use case.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ReminderFactory implements Factory<ChangePasswordUseCase> {
  private final Provider<CareeUserManager> userManagerProvider;

  public ReminderFactory(Provider<CareeUserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(userManagerProvider.get());
  }

  public static ReminderFactory create(Provider<CareeUserManager> userManagerProvider) {
    return new ReminderFactory(userManagerProvider);
  }

  public static ChangePasswordUseCase newInstance(CareeUserManager userManager) {
    return new ChangePasswordUseCase(userManager);
  }
}
