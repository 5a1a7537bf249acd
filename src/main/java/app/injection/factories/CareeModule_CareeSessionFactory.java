/*
 * Creates the CareeUserManager from an application Context and a ClientConfig through
 * CareeModule.provideCareeSession. ClientConfig is the type CareeModule_CareeConfigFactory builds,
 * and CareeUserManager is what the CareeClient and Authenticator factories take as input. This
 * binding therefore sits between configuration and the code that uses the session.
 */
package app.injection.factories;

import android.content.Context;

import user.CareeUserManager;

import com.pelrano.sensorsafe.injection.module.CareeModule;

import app.config.ClientConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class CareeModule_CareeSessionFactory implements Factory<CareeUserManager> {
  private final CareeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ClientConfig> configProvider;

  public CareeModule_CareeSessionFactory(
      CareeModule module,
      Provider<Context> contextProvider,
      Provider<ClientConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CareeUserManager get() {
    // Both providers are read only when get() is called, so no config is resolved until a session
    // is requested. A null session throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCareeSession(contextProvider.get(), configProvider.get()));
  }

  public static CareeModule_CareeSessionFactory create(
      CareeModule module,
      Provider<Context> contextProvider,
      Provider<ClientConfig> configProvider) {
    return new CareeModule_CareeSessionFactory(module, contextProvider, configProvider);
  }

  /**
   * Static form that takes ready instances and applies the same null check.
   */
  public static CareeUserManager provideCareeSession(
      CareeModule module, Context context, ClientConfig config) {
    return Preconditions.checkNotNullFromProvides(module.provideCareeSession(context, config));
  }
}
