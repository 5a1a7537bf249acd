/*
 * Supplies a PreferencesSource, with the MultiprocessPreferences and ApplicationContext qualifiers
 * in its metadata, built from a Context. get fetches the Context and forwards to
 * providePreferenceStore, which calls the ApplicationModule's i and null-checks the result through
 * Preconditions. The class keeps no PreferencesSource, so every get asks the module again with the
 * Context current at that call.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceStoreFactory implements Factory<PreferencesSource> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesSource get() {
    // If the Context provider throws, i is not called and the exception passes straight out of
    // get.
    return providePreferenceStore(module, contextProvider.get());
  }

  public static PreferenceStoreFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  public static PreferencesSource providePreferenceStore(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.i(context));
  }
}
