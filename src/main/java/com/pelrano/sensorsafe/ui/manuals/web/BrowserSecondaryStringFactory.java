/*
 * Provides a @Named String for the browser activity whose value is the module's getUrl(). It
 * shares the BrowserActivityModule type with BrowserUrlFactory, and the two are told apart only by
 * their @Named values, which the qualifier metadata does not record.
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
public final class BrowserSecondaryStringFactory implements Factory<String> {
  private final BrowserActivityComponent.BrowserActivityModule module;

  public BrowserSecondaryStringFactory(
      BrowserActivityComponent.BrowserActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBrowserSecondaryString(module);
  }

  public static BrowserSecondaryStringFactory create(
      BrowserActivityComponent.BrowserActivityModule module) {
    return new BrowserSecondaryStringFactory(module);
  }

  public static String provideBrowserSecondaryString(
      BrowserActivityComponent.BrowserActivityModule instance) {
    // A null from getUrl() throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getUrl());
  }
}
