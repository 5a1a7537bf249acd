/*
 * Exposes the Context returned by the ApplicationModule's e, with the ApplicationContext qualifier
 * and Singleton scope in its metadata. get forwards to provideContext, which throws a
 * NullPointerException if e returns null. AlarmManagerFactory, GeocoderFactory and several other
 * factories here take a Provider<Context> and also name ApplicationContext in their metadata.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(ApplicationModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.e());
  }
}
