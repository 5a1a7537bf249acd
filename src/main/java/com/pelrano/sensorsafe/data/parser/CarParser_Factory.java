/*
 * Dagger-generated factory that builds a new CarParser on every get() call; create() always
 * returns one shared factory, created lazily in InstanceHolder.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CarParser_Factory implements Factory<CarParser> {
  @Override
  public CarParser get() {
    return newInstance();
  }

  public static CarParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarParser newInstance() {
    return new CarParser();
  }

  private static final class InstanceHolder {
    private static final CarParser_Factory INSTANCE = new CarParser_Factory();
  }
}
