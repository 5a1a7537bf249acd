/*
 * Supplies a File from the personalize-new-device activity module; get delegates to the static
 * provideFile, so both paths share one null check.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersonalizeFileFactory implements Factory<File> {
  /**
   * Kept for the factory's lifetime; each get call asks it again, as nothing is cached here.
   */
  private final PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module;

  public PersonalizeFileFactory(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideFile(module);
  }

  public static File provideFile(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    // Reads provideFilesDir on the module; a null result throws NullPointerException rather than
    // reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideFilesDir());
  }

  public static PersonalizeFileFactory create(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    return new PersonalizeFileFactory(module);
  }
}
