/*
 * Provides the manual detail screen's tab position as an int qualified with
 * ManualDetailTabPosition. The static method returns a primitive, so no null check is applied, and
 * get() boxes the result into an Integer for the Factory interface.
 */
package com.pelrano.sensorsafe.ui.manuals.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ManualDetailTabPosition")
@ScopeMetadata
public final class ManualDetailTabPositionFactory implements Factory<Integer> {
  private final ManualDetailActivityComponent.ManualDetailActivityModule module;

  public ManualDetailTabPositionFactory(
      ManualDetailActivityComponent.ManualDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Autoboxing turns the int into an Integer here; a position of 2, for example, is returned as
    // Integer 2.
    return provideManualDetailTabPosition(module);
  }

  public static ManualDetailTabPositionFactory create(
      ManualDetailActivityComponent.ManualDetailActivityModule module) {
    return new ManualDetailTabPositionFactory(module);
  }

  public static int provideManualDetailTabPosition(
      ManualDetailActivityComponent.ManualDetailActivityModule instance) {
    return instance.provideTabPosition();
  }
}
