/*
 * Supplies a Boolean to Dagger, read from the car-type module's
 * provideShowSetupNotificationSensitivity. The factory keeps only the module and calls it again on
 * each get().
 */
package com.pelrano.sensorsafe.ui.onboarding.describecartype;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DescribeCarTypeBooleanFactory implements Factory<Boolean> {
  private final DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module;

  public DescribeCarTypeBooleanFactory(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module) {
    this.module = module;
  }

  // provideBoolean returns a primitive, which is boxed here to fit Factory<Boolean>.
  @Override
  public Boolean get() {
    return provideBoolean(module);
  }

  public static DescribeCarTypeBooleanFactory create(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule module) {
    return new DescribeCarTypeBooleanFactory(module);
  }

  // Unlike the other providers here, this call has no Preconditions check, since a primitive
  // boolean cannot be null.
  public static boolean provideBoolean(
      DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule instance) {
    return instance.provideShowSetupNotificationSensitivity();
  }
}
