/*
 * Builds SeatStatus objects from a LoginUseCase, so a request for a SeatStatus also pulls a
 * LoginUseCase through its provider. create stores the provider, and get resolves it and passes
 * the result to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClientFactory implements Factory<SeatStatus> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public ClientFactory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public SeatStatus get() {
    // Resolves the LoginUseCase anew on each call, and any Singleton reuse is left to the
    // component.
    return newInstance(loginUseCaseProvider.get());
  }

  public static ClientFactory create(Provider<LoginUseCase> loginUseCaseProvider) {
    return new ClientFactory(loginUseCaseProvider);
  }

  public static SeatStatus newInstance(LoginUseCase loginUseCase) {
    return new SeatStatus(loginUseCase);
  }
}
