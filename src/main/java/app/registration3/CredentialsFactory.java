/*
 * Builds a RegistrationTask from a user manager, an email string, a password string and a
 * LoginUseCase, each read from its own Provider on every get() call, so every call yields a new
 * task.
 */
package app.registration3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

import account4.LoginUseCase;

/**
 * The two String providers are told apart only by the Email and Password qualifiers listed here;
 * passing emailProvider and passwordProvider in swapped order would still compile and hand the
 * values over reversed.
 */
@ScopeMetadata
@QualifierMetadata({"com.pelrano.sensorsafe.injection.qualifier.Email",
    "com.pelrano.sensorsafe.injection.qualifier.Password"})
@DaggerGenerated
public final class CredentialsFactory implements Factory<RegistrationTask> {
  private final Provider<CareeUserManager> httpClientProvider;

  private final Provider<String> emailProvider;

  private final Provider<String> passwordProvider;

  private final Provider<LoginUseCase> sessionProvider;

  public CredentialsFactory(Provider<CareeUserManager> httpClientProvider,
      Provider<String> emailProvider, Provider<String> passwordProvider,
      Provider<LoginUseCase> sessionProvider) {
    this.httpClientProvider = httpClientProvider;
    this.emailProvider = emailProvider;
    this.passwordProvider = passwordProvider;
    this.sessionProvider = sessionProvider;
  }

  public static CredentialsFactory create(Provider<CareeUserManager> httpClientProvider,
      Provider<String> emailProvider, Provider<String> passwordProvider,
      Provider<LoginUseCase> sessionProvider) {
    return new CredentialsFactory(httpClientProvider, emailProvider, passwordProvider, sessionProvider);
  }

  public static RegistrationTask newInstance(CareeUserManager httpClient, String email,
      String password, LoginUseCase session) {
    return new RegistrationTask(httpClient, email, password, session);
  }

  @Override
  public RegistrationTask get() {
    // The strings are read fresh on each call, so a new value from the email or password provider
    // only reaches tasks built afterwards.
    return newInstance(httpClientProvider.get(), emailProvider.get(), passwordProvider.get(), sessionProvider.get());
  }
}
