/*
 * Dagger-generated factory that builds a VehicleParser around a Gson instance supplied through an
 * injected Provider.
 */
package com.pelrano.sensorsafe.data.parser;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VehicleParser_Factory implements Factory<VehicleParser> {
  private final Provider<Gson> gsonProvider;

  public VehicleParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VehicleParser get() {
    // The Gson provider is queried on every get(), and each call constructs a new VehicleParser.
    return newInstance(gsonProvider.get());
  }

  public static VehicleParser_Factory create(Provider<Gson> gsonProvider) {
    return new VehicleParser_Factory(gsonProvider);
  }

  /**
   * Builds the parser directly from a given Gson, for callers outside the provider path.
   */
  public static VehicleParser newInstance(Gson gson) {
    return new VehicleParser(gson);
  }
}
