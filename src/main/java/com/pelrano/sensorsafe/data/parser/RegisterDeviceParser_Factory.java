/*
 * Dagger-generated factory that builds a RegisterDeviceParser around a ResourceProvider taken from
 * the injected Provider.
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
public final class RegisterDeviceParser_Factory implements Factory<RegisterDeviceParser> {
  private final Provider<ResourceProvider> resProvider;

  public RegisterDeviceParser_Factory(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public RegisterDeviceParser get() {
    // The provider is read on every get(), so each call constructs a fresh parser.
    return newInstance(resProvider.get());
  }

  public static RegisterDeviceParser_Factory create(Provider<ResourceProvider> resProvider) {
    return new RegisterDeviceParser_Factory(resProvider);
  }

  /**
   * Builds the parser directly from a given ResourceProvider, bypassing the Provider.
   */
  public static RegisterDeviceParser newInstance(ResourceProvider resProvider) {
    return new RegisterDeviceParser(resProvider);
  }
}
