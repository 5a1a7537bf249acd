/*
 * Dagger factory that builds a SensorStateStore with no dependencies; create() always hands out
 * one shared factory, and every get() delegates to newInstance(), which constructs a fresh store.
 */
package app.devices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultClockFactory implements Factory<SensorStateStore> {
  @Override
  public SensorStateStore get() {
    return newInstance();
  }

  public static DefaultClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SensorStateStore newInstance() {
    return new SensorStateStore();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, thread-safely and without locking, on first
   * access from create().
   */
  private static final class InstanceHolder {
    private static final DefaultClockFactory INSTANCE = new DefaultClockFactory();
  }
}
