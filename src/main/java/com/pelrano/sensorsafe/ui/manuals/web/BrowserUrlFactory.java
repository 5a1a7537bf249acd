/*
 * Provides a @Named String for the browser activity taken from the module's getTitle(), not
 * getUrl(). Each get() call reads the module again, since no scope is recorded.
 */
package com.pelrano.sensorsafe.ui.manuals.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class BrowserUrlFactory implements Factory<String> {
  private final BrowserActivityComponent.BrowserActivityModule module;

  public BrowserUrlFactory(BrowserActivityComponent.BrowserActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBrowserUrl(module);
  }

  public static BrowserUrlFactory create(
      BrowserActivityComponent.BrowserActivityModule module) {
    return new BrowserUrlFactory(module);
  }

  public static String provideBrowserUrl(
      BrowserActivityComponent.BrowserActivityModule instance) {
    // A null title throws a NullPointerException here, at provision time.
    return Preconditions.checkNotNullFromProvides(instance.getTitle());
  }
}
