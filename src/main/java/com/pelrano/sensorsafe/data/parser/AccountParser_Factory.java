/*
 * Dagger-generated factory whose get() and newInstance() build a new AccountParser on every call,
 * while create() always returns the one factory kept in InstanceHolder.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountParser_Factory implements Factory<AccountParser> {
  @Override
  public AccountParser get() {
    return newInstance();
  }

  public static AccountParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountParser newInstance() {
    return new AccountParser();
  }

  /**
   * The JVM creates INSTANCE only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AccountParser_Factory INSTANCE = new AccountParser_Factory();
  }
}
