/*
 * Supplies a PreferencesSource under the MultiprocessPreferences qualifier by passing the
 * ApplicationContext-qualified Context to ServiceModule.provideMultiprocessPreferences. The
 * metadata lists both qualifiers, one for the result and one for the Context input. Another
 * PreferencesSource binding would need a different qualifier to stay distinct from this one.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import preferences.PreferencesSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences",
  "com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext"
})
@DaggerGenerated
public final class ServiceModule_MultiprocessPreferencesFactory implements Factory<PreferencesSource> {
  private final ServiceModule module;

  // Resolved on each get(), never in the constructor.
  private final Provider<Context> contextProvider;

  public ServiceModule_MultiprocessPreferencesFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesSource get() {
    // A null PreferencesSource from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideMultiprocessPreferences(contextProvider.get()));
  }

  public static ServiceModule_MultiprocessPreferencesFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_MultiprocessPreferencesFactory(module, contextProvider);
  }

  // Static form for callers that already hold a Context.
  public static PreferencesSource provideMultiprocessPreferences(
      ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideMultiprocessPreferences(context));
  }
}
