/*
 * Builds LoginRouter objects from a CareeUserManager and a LoginUseCase. create keeps both
 * providers, and each get resolves the manager first and the use case second. newInstance then
 * passes them to the LoginRouter constructor in that order.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * PerScreen is recorded for the component only, so this factory keeps no router between calls.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ProfileFactory implements Factory<LoginRouter> {
  private final Provider<CareeUserManager> userManagerProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public ProfileFactory(Provider<CareeUserManager> userManagerProvider, Provider<LoginUseCase> loginUseCaseProvider) {
    this.userManagerProvider = userManagerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginRouter get() {
    return newInstance(userManagerProvider.get(), loginUseCaseProvider.get());
  }

  public static ProfileFactory create(Provider<CareeUserManager> userManagerProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new ProfileFactory(userManagerProvider, loginUseCaseProvider);
  }

  /**
   * Direct construction from already-resolved values; this is also the single path get goes
   * through.
   */
  public static LoginRouter newInstance(CareeUserManager userManager, LoginUseCase loginUseCase) {
    return new LoginRouter(userManager, loginUseCase);
  }
}
