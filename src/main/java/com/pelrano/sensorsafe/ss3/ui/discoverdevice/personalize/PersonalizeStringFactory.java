/*
 * Supplies a String from the personalize-new-device activity module; get delegates to the static
 * provideString, so both paths share one null check.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersonalizeStringFactory implements Factory<String> {
  /**
   * Kept for the factory's lifetime; each get call asks it again, as nothing is cached here.
   */
  private final PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module;

  public PersonalizeStringFactory(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static String provideString(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    // Reads provideDeviceIdentifier on the module; a null result throws NullPointerException
    // rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceIdentifier());
  }

  public static PersonalizeStringFactory create(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    return new PersonalizeStringFactory(module);
  }
}
