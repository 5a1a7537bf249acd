/*
 * Dagger-generated factory whose get() builds a new UserRequiredAdjustmentParser on every call;
 * create() always returns the single factory held in InstanceHolder.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserRequiredAdjustmentParser_Factory implements Factory<UserRequiredAdjustmentParser> {
  @Override
  public UserRequiredAdjustmentParser get() {
    return newInstance();
  }

  public static UserRequiredAdjustmentParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRequiredAdjustmentParser newInstance() {
    return new UserRequiredAdjustmentParser();
  }

  /**
   * The JVM initializes this holder, and so creates the factory, only when create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UserRequiredAdjustmentParser_Factory INSTANCE = new UserRequiredAdjustmentParser_Factory();
  }
}
