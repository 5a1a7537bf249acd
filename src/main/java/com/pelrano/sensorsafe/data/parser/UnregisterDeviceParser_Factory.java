/*
 * Dagger-generated factory that builds an UnregisterDeviceParser around a ResourceProvider drawn
 * from the injected Provider.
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
public final class UnregisterDeviceParser_Factory implements Factory<UnregisterDeviceParser> {
  private final Provider<ResourceProvider> resProvider;

  public UnregisterDeviceParser_Factory(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public UnregisterDeviceParser get() {
    // Every call reads the provider again and returns a newly constructed parser.
    return newInstance(resProvider.get());
  }

  /**
   * Returns a new factory per call; there is no shared instance for factories that take providers.
   */
  public static UnregisterDeviceParser_Factory create(Provider<ResourceProvider> resProvider) {
    return new UnregisterDeviceParser_Factory(resProvider);
  }

  public static UnregisterDeviceParser newInstance(ResourceProvider resProvider) {
    return new UnregisterDeviceParser(resProvider);
  }
}
