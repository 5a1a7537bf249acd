/*
 * Supplies a SensorSeries from the personalize-new-device activity module; get delegates to the
 * static provideSecondary, so both paths share one null check.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.seat.SensorSeries;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersonalizeSecondaryFactory implements Factory<SensorSeries> {
  /**
   * Kept for the factory's lifetime; each get call asks it again, as nothing is cached here.
   */
  private final PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module;

  public PersonalizeSecondaryFactory(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    this.module = module;
  }

  @Override
  public SensorSeries get() {
    return provideSecondary(module);
  }

  public static SensorSeries provideSecondary(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    // The value comes from the module's provideDeviceType; a null result throws
    // NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceType());
  }

  public static PersonalizeSecondaryFactory create(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    return new PersonalizeSecondaryFactory(module);
  }
}
