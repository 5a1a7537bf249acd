/*
 * Dagger-generated factory that builds an InviteToFamilyParser around a ResourceProvider taken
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
public final class InviteToFamilyParser_Factory implements Factory<InviteToFamilyParser> {
  private final Provider<ResourceProvider> resProvider;

  public InviteToFamilyParser_Factory(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public InviteToFamilyParser get() {
    // Each call fetches from the provider again and constructs a new parser.
    return newInstance(resProvider.get());
  }

  public static InviteToFamilyParser_Factory create(Provider<ResourceProvider> resProvider) {
    return new InviteToFamilyParser_Factory(resProvider);
  }

  /**
   * Builds the parser directly from a given ResourceProvider, with no Provider involved.
   */
  public static InviteToFamilyParser newInstance(ResourceProvider resProvider) {
    return new InviteToFamilyParser(resProvider);
  }
}
