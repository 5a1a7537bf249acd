/*
 * Supplies the Context bound under the ActivityContext qualifier for the settings fragment. Each
 * get() first resolves the SettingsFragment from its provider and then passes that fragment to the
 * module's provideContext, so the fragment must be obtainable whenever a Context is requested.
 */
package com.pelrano.sensorsafe.ui.settings.settings;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentContextFactory implements Factory<Context> {
  private final SettingsFragmentComponent.SettingsFragmentModule module;

  // Kept as a Provider rather than an instance, so the fragment is looked up lazily, once for
  // every get() call.
  private final Provider<SettingsFragment> fragmentProvider;

  public SettingsFragmentContextFactory(SettingsFragmentComponent.SettingsFragmentModule module,
      Provider<SettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, fragmentProvider.get());
  }

  public static SettingsFragmentContextFactory create(
      SettingsFragmentComponent.SettingsFragmentModule module,
      Provider<SettingsFragment> fragmentProvider) {
    return new SettingsFragmentContextFactory(module, fragmentProvider);
  }

  public static Context provideContext(SettingsFragmentComponent.SettingsFragmentModule instance,
      SettingsFragment fragment) {
    // Throws a NullPointerException through checkNotNullFromProvides when the module returns no
    // Context for the given fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(fragment));
  }
}
