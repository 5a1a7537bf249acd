/*
 * Provides an unqualified int for the FAQ fragment, taken from the module's provideManualId() and
 * boxed to Integer by get(). The empty qualifier metadata makes this the plain Integer binding of
 * that fragment's graph.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FaqFragmentIntFactory implements Factory<Integer> {
  private final FaqFragmentComponent.FaqFragmentModule module;

  public FaqFragmentIntFactory(FaqFragmentComponent.FaqFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideFaqFragmentInt(module);
  }

  public static FaqFragmentIntFactory create(
      FaqFragmentComponent.FaqFragmentModule module) {
    return new FaqFragmentIntFactory(module);
  }

  public static int provideFaqFragmentInt(
      FaqFragmentComponent.FaqFragmentModule instance) {
    // The return type is int, so no null check is made here.
    return instance.provideManualId();
  }
}
