/*
 * Supplies the manual slug String, qualified with ManualSlug, from the same manual detail module
 * type that feeds ManualDetailTabPositionFactory. Each get() re-reads provideManualSlug() because
 * no scope is recorded.
 */
package com.pelrano.sensorsafe.ui.manuals.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ManualSlug")
@ScopeMetadata
public final class ManualSlugFactory implements Factory<String> {
  private final ManualDetailActivityComponent.ManualDetailActivityModule module;

  public ManualSlugFactory(
      ManualDetailActivityComponent.ManualDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideManualSlug(module);
  }

  public static ManualSlugFactory create(
      ManualDetailActivityComponent.ManualDetailActivityModule module) {
    return new ManualSlugFactory(module);
  }

  public static String provideManualSlug(
      ManualDetailActivityComponent.ManualDetailActivityModule instance) {
    // Fails with a NullPointerException if the module yields a null slug.
    return Preconditions.checkNotNullFromProvides(instance.provideManualSlug());
  }
}
