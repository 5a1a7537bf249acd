/*
 * Dagger-generated factory that builds a JoinFamilyParser around a ResourceProvider drawn from the
 * injected Provider.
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
public final class JoinFamilyParser_Factory implements Factory<JoinFamilyParser> {
  private final Provider<ResourceProvider> resProvider;

  public JoinFamilyParser_Factory(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public JoinFamilyParser get() {
    // The provider is consulted on every call, and each call returns a new parser.
    return newInstance(resProvider.get());
  }

  /**
   * Returns a new factory per call; only the no-argument factories share one instance.
   */
  public static JoinFamilyParser_Factory create(Provider<ResourceProvider> resProvider) {
    return new JoinFamilyParser_Factory(resProvider);
  }

  public static JoinFamilyParser newInstance(ResourceProvider resProvider) {
    return new JoinFamilyParser(resProvider);
  }
}
