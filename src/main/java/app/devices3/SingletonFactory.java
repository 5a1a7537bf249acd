/*
 * Hands out one shared factory object, while get() and newInstance() build a fresh
 * DeviceListReducer on every call.
 */
package app.devices3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<DeviceListReducer> {
  public static SingletonFactory create() {
    return SingletonHolder.getInstance();
  }

  public static DeviceListReducer newInstance() {
    return new DeviceListReducer();
  }

  @Override
  public DeviceListReducer get() {
    return newInstance();
  }

  /**
   * Holder-class idiom: INSTANCE is built when this class is first initialized, on the first
   * create() call, and the JVM's class initialization makes that happen once.
   */
  private static final class SingletonHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    static SingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
