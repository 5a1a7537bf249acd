/*
 * Supplies the Application from the ApplicationModule that the factory was created with, and takes
 * no providers. get calls provideApplication, which returns the module's b result and throws a
 * NullPointerException when that result is null. Scope appears only as metadata, so every get
 * reaches the module again.
 */
package app.injection.factories;

import android.app.Application;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.b());
  }
}
