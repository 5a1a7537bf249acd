/*
 * Exposes the car-type module's EllaRaFlow as a Dagger Factory. get() hands the stored module to
 * the static provideEllaRaFlow, which calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecartype;

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the car-type screen's EllaRaFlow; stateless, it delegates every get()
 * to the module, so repeated calls return whatever the module returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DescribeCarTypeEllaRaFlowFactory implements Factory<EllaRaFlow> {
  // Set once in the constructor and never replaced, so every get() reaches the same module
  // instance.
  private final DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module;

  public DescribeCarTypeEllaRaFlowFactory(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module) {
    this.module = module;
  }

  @Override
  public EllaRaFlow get() {
    return provideEllaRaFlow(module);
  }

  public static DescribeCarTypeEllaRaFlowFactory create(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module) {
    return new DescribeCarTypeEllaRaFlowFactory(module);
  }

  // A null EllaRaFlow from the module makes this throw NullPointerException instead of injecting
  // null.
  public static EllaRaFlow provideEllaRaFlow(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEllaRaFlow());
  }
}
