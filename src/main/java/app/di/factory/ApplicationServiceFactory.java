/*
 * Builds the ResourceProvider binding, marked Singleton, by passing a Context from contextProvider
 * into TasteModule.provideTaste. Each get() resolves the Context first and then calls the module,
 * so the Context binding must be available before this one. Caching to a single instance is done
 * by the component, not here.
 */
package app.di.factory;

import android.content.Context;

import com.pelrano.sensorsafe.tools.taste.injection.module.TasteModule;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ApplicationServiceFactory implements Factory<ResourceProvider> {
  private final TasteModule module;

  private final Provider<Context> contextProvider;

  public ApplicationServiceFactory(TasteModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideTaste(module, contextProvider.get());
  }

  public static ApplicationServiceFactory create(TasteModule module,
      Provider<Context> contextProvider) {
    return new ApplicationServiceFactory(module, contextProvider);
  }

  /**
   * Static entry point that generated components can call directly with an already resolved
   * Context; a null result from the module raises NullPointerException.
   */
  public static ResourceProvider provideTaste(TasteModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaste(context));
  }
}
