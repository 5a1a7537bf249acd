package com.pelrano.sensorsafe.ui.onboarding.describecar;

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the describe-car screen's EllaRaFlow; it holds no state of its own and
 * asks the module anew on every get(), so any caching comes from the module or component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DescribeCarEllaRaFlowFactory implements Factory<EllaRaFlow> {
  private final DescribeYourCarActivityComponent.DescribeYourCarActivityModule module;

  public DescribeCarEllaRaFlowFactory(
      DescribeYourCarActivityComponent.DescribeYourCarActivityModule module) {
    this.module = module;
  }

  @Override
  public EllaRaFlow get() {
    return provideEllaRaFlow(module);
  }

  public static DescribeCarEllaRaFlowFactory create(
      DescribeYourCarActivityComponent.DescribeYourCarActivityModule module) {
    return new DescribeCarEllaRaFlowFactory(module);
  }

  public static EllaRaFlow provideEllaRaFlow(
      DescribeYourCarActivityComponent.DescribeYourCarActivityModule instance) {
    // A null from the module throws NullPointerException here, so the provider method must never
    // return null.
    return Preconditions.checkNotNullFromProvides(instance.provideEllaRaFlow());
  }
}
