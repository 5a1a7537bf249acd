/*
 * Makes ForgotPasswordRouter objects for a Dagger component from the CareeUserManager its provider
 * supplies. create wraps the provider, and get resolves it and hands the manager to newInstance.
 */
package account4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import user.CareeUserManager;

/**
 * The PerScreen scope is only recorded, so this class keeps no instance and builds a new router on
 * each get.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<ForgotPasswordRouter> {
  private final Provider<CareeUserManager> userManagerProvider;

  public CacheFactory(Provider<CareeUserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ForgotPasswordRouter get() {
    return newInstance(userManagerProvider.get());
  }

  public static CacheFactory create(Provider<CareeUserManager> userManagerProvider) {
    return new CacheFactory(userManagerProvider);
  }

  public static ForgotPasswordRouter newInstance(CareeUserManager userManager) {
    return new ForgotPasswordRouter(userManager);
  }
}
