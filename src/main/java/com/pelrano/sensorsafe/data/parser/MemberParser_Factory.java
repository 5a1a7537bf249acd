/*
 * Dagger-generated factory whose get() builds a new MemberParser on every call, while create()
 * always returns the single factory held in InstanceHolder.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MemberParser_Factory implements Factory<MemberParser> {
  @Override
  public MemberParser get() {
    return newInstance();
  }

  public static MemberParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberParser newInstance() {
    return new MemberParser();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MemberParser_Factory INSTANCE = new MemberParser_Factory();
  }
}
