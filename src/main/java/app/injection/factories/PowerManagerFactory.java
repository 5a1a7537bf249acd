/*
 * Yields a PowerManager that ServiceModule.providePowerManager obtains from a Context, which is
 * taken from the provider when get() runs. The static providePowerManager holds both the module
 * call and the null check, so code that already has a Context can reach the same result without
 * the factory. Nothing is cached here.
 */
package app.injection.factories;

import android.content.Context;
import android.os.PowerManager;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerManagerFactory implements Factory<PowerManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public PowerManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // The Context provider is resolved again on every call.
    return providePowerManager(module, contextProvider.get());
  }

  public static PowerManagerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new PowerManagerFactory(module, contextProvider);
  }

  public static PowerManager providePowerManager(ServiceModule instance, Context context) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePowerManager(context));
  }
}
