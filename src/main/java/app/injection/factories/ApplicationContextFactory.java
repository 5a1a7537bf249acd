/*
 * Exposes the Context returned by ServiceModule.provideApplicationContext under the
 * ApplicationContext qualifier, so it stays distinct from other Context bindings. The factory has
 * no scope metadata and keeps no cache, so every get() asks the module again. The static method
 * holds the null check.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ApplicationContextFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static Context provideApplicationContext(ServiceModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }

  public static ApplicationContextFactory create(ServiceModule module) {
    return new ApplicationContextFactory(module);
  }
}
