/*
 * Dagger-generated factory that builds a new ProductImageParser on every get() call; create()
 * always returns the one shared factory instance.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProductImageParser_Factory implements Factory<ProductImageParser> {
  @Override
  public ProductImageParser get() {
    return newInstance();
  }

  public static ProductImageParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductImageParser newInstance() {
    return new ProductImageParser();
  }

  /**
   * The JVM creates INSTANCE lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProductImageParser_Factory INSTANCE = new ProductImageParser_Factory();
  }
}
