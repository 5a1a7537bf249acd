/*
 * Dagger-generated factory that builds a ChestClipsObdParser from a Clock obtained through the
 * injected provider.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChestClipsObdParser_Factory implements Factory<ChestClipsObdParser> {
  /**
   * Queried on every get(), so each new parser gets whatever Clock the provider yields at that
   * moment.
   */
  private final Provider<Clock> clockProvider;

  public ChestClipsObdParser_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public ChestClipsObdParser get() {
    return newInstance(clockProvider.get());
  }

  public static ChestClipsObdParser_Factory create(Provider<Clock> clockProvider) {
    // Unlike the no-argument factories, create() returns a new factory on each call rather than a
    // shared one.
    return new ChestClipsObdParser_Factory(clockProvider);
  }

  public static ChestClipsObdParser newInstance(Clock clock) {
    return new ChestClipsObdParser(clock);
  }
}
