/*
 * Dagger-generated factory that builds a DismissChildLeftBehindParser around a ResourceProvider
 * taken from an injected Provider.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import resources.ResourceProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DismissChildLeftBehindParser_Factory implements Factory<DismissChildLeftBehindParser> {
  private final Provider<ResourceProvider> resProvider;

  public DismissChildLeftBehindParser_Factory(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public DismissChildLeftBehindParser get() {
    // The provider is read again on every get(), and a new parser is constructed each time.
    return newInstance(resProvider.get());
  }

  public static DismissChildLeftBehindParser_Factory create(
      Provider<ResourceProvider> resProvider) {
    return new DismissChildLeftBehindParser_Factory(resProvider);
  }

  /**
   * Lets callers construct the parser directly from a ResourceProvider, bypassing the Provider.
   */
  public static DismissChildLeftBehindParser newInstance(ResourceProvider resProvider) {
    return new DismissChildLeftBehindParser(resProvider);
  }
}
