/*
 * Dagger factory for VendorParser: get and newInstance build a new parser on each call, while
 * create returns one shared factory that a nested holder class initialises on first use.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VendorParser_Factory implements Factory<VendorParser> {
  @Override
  public VendorParser get() {
    return newInstance();
  }

  public static VendorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VendorParser newInstance() {
    return new VendorParser();
  }

  private static final class InstanceHolder {
    private static final VendorParser_Factory INSTANCE = new VendorParser_Factory();
  }
}
