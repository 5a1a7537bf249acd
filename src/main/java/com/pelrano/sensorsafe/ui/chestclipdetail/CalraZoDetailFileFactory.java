/*
 * Provides an unqualified, unscoped File taken from CalraZoDetailActivityModule.provideFilesDir on
 * each get(). The static create() and provideClipFile let a component either hold this factory or
 * call the provider method directly.
 */
package com.pelrano.sensorsafe.ui.chestclipdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalraZoDetailFileFactory implements Factory<File> {
  private final CalraZoDetailActivityComponent.CalraZoDetailActivityModule module;

  public CalraZoDetailFileFactory(
      CalraZoDetailActivityComponent.CalraZoDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideClipFile(module);
  }

  public static CalraZoDetailFileFactory create(
      CalraZoDetailActivityComponent.CalraZoDetailActivityModule module) {
    return new CalraZoDetailFileFactory(module);
  }

  public static File provideClipFile(
      CalraZoDetailActivityComponent.CalraZoDetailActivityModule instance) {
    // checkNotNullFromProvides turns a null directory into an immediate NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDir());
  }
}
