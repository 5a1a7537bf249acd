/*
 * Dagger-generated factory that builds a new InvitationParser on every get(); create() always
 * returns one shared factory held in InstanceHolder.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InvitationParser_Factory implements Factory<InvitationParser> {
  @Override
  public InvitationParser get() {
    return newInstance();
  }

  public static InvitationParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvitationParser newInstance() {
    return new InvitationParser();
  }

  /**
   * The JVM creates this instance only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final InvitationParser_Factory INSTANCE = new InvitationParser_Factory();
  }
}
