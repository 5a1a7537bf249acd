/*
 * Provides an unqualified int for the manual fragment from the module's provideManualId(), boxed
 * to Integer in get(). No scope is recorded, so the module is asked again on every call.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.manual;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManualFragmentIntFactory implements Factory<Integer> {
  private final ManualFragmentComponent.ManualFragmentModule module;

  public ManualFragmentIntFactory(ManualFragmentComponent.ManualFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideManualFragmentInt(module);
  }

  public static ManualFragmentIntFactory create(
      ManualFragmentComponent.ManualFragmentModule module) {
    return new ManualFragmentIntFactory(module);
  }

  public static int provideManualFragmentInt(
      ManualFragmentComponent.ManualFragmentModule instance) {
    // The int return type means no null check is made here.
    return instance.provideManualId();
  }
}
