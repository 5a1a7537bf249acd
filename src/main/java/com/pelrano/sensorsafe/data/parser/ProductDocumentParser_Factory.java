/*
 * Dagger-generated factory that builds a new ProductDocumentParser on every get() call; create()
 * always returns one shared factory instance.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProductDocumentParser_Factory implements Factory<ProductDocumentParser> {
  @Override
  public ProductDocumentParser get() {
    return newInstance();
  }

  public static ProductDocumentParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDocumentParser newInstance() {
    return new ProductDocumentParser();
  }

  /**
   * The JVM creates INSTANCE only when create() first reads it, and never again afterwards.
   */
  private static final class InstanceHolder {
    private static final ProductDocumentParser_Factory INSTANCE = new ProductDocumentParser_Factory();
  }
}
