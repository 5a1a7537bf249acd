/*
 * Dagger factory for DevicePerformanceChecker, which has no dependencies. get() constructs a new
 * checker on every call, and create() returns one shared factory held in a nested holder class.
 * This class itself keeps no built checker.
 */
package app.device3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ClientFactory implements Factory<DevicePerformanceChecker> {
  @Override
  public DevicePerformanceChecker get() {
    return newInstance();
  }

  public static ClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevicePerformanceChecker newInstance() {
    return new DevicePerformanceChecker();
  }

  private static final class InstanceHolder {
    private static final ClientFactory INSTANCE = new ClientFactory();
  }
}
