/*
 * Supplies KeepAliveManager objects through one shared factory instance that needs no providers.
 */
package app.bluetooth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<KeepAliveManager> {
  @Override
  public KeepAliveManager get() {
    // Each call builds a new KeepAliveManager. The Singleton metadata does not make this method
    // cache anything.
    return newInstance();
  }

  /**
   * The JVM initialises the nested holder only when create() first touches it, so exactly one
   * factory object exists and every call returns it.
   */
  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeepAliveManager newInstance() {
    return new KeepAliveManager();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
