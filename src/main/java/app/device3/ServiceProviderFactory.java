/*
 * Dagger factory for ForcedLogoutHandler. On each get() it pulls a Context, a user manager and a
 * logout use case from three providers and passes them to the handler's constructor in that order.
 */
package app.device3;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import account4.LoginKitLogoutUseCase;

import user.CareeUserManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ServiceProviderFactory implements Factory<ForcedLogoutHandler> {
  private final Provider<Context> contextProvider;

  // Supplies the user manager, which becomes the handler's second constructor argument.
  private final Provider<CareeUserManager> helperProvider;

  // Supplies the logout use case, which becomes the handler's third constructor argument.
  private final Provider<LoginKitLogoutUseCase> settingsProvider;

  public ServiceProviderFactory(Provider<Context> contextProvider,
      Provider<CareeUserManager> helperProvider,
      Provider<LoginKitLogoutUseCase> settingsProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ForcedLogoutHandler get() {
    // Queries each provider once, from left to right, on every call; nothing is kept between
    // calls.
    return newInstance(contextProvider.get(), helperProvider.get(), settingsProvider.get());
  }

  public static ServiceProviderFactory create(Provider<Context> contextProvider,
      Provider<CareeUserManager> helperProvider,
      Provider<LoginKitLogoutUseCase> settingsProvider) {
    return new ServiceProviderFactory(contextProvider, helperProvider, settingsProvider);
  }

  // The argument order must match ForcedLogoutHandler's constructor: context, then user manager,
  // then logout use case.
  public static ForcedLogoutHandler newInstance(Context context, CareeUserManager helper,
      LoginKitLogoutUseCase settings) {
    return new ForcedLogoutHandler(context, helper, settings);
  }
}
