/*
 * Provides a File for the contact-support screen by returning whatever
 * ContactSupportActivityModule.provideFilesDir yields. No qualifier or scope is recorded, so this
 * binding matches any unqualified File injection point within its component.
 */
package com.pelrano.sensorsafe.ss3.ui.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactSupportFileFactory implements Factory<File> {
  private final ContactSupportActivityComponent.ContactSupportActivityModule module;

  public ContactSupportFileFactory(
      ContactSupportActivityComponent.ContactSupportActivityModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideSupportFile(module);
  }

  public static ContactSupportFileFactory create(
      ContactSupportActivityComponent.ContactSupportActivityModule module) {
    return new ContactSupportFileFactory(module);
  }

  public static File provideSupportFile(
      ContactSupportActivityComponent.ContactSupportActivityModule instance) {
    // A null directory from provideFilesDir makes checkNotNullFromProvides throw a
    // NullPointerException, so callers can rely on a non-null File.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDir());
  }
}
