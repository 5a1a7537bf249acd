/*
 * Dagger factory that builds a BluetoothProfileProvider around a DevicePerformanceChecker, taking
 * the checker from the injected provider each time get() runs.
 */
package app.device3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ServiceFactory implements Factory<BluetoothProfileProvider> {
  // Read on every get(); whether it yields a shared checker or a new one depends on the provider
  // passed in.
  private final Provider<DevicePerformanceChecker> helperProvider;

  public ServiceFactory(Provider<DevicePerformanceChecker> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public BluetoothProfileProvider get() {
    return newInstance(helperProvider.get());
  }

  public static ServiceFactory create(Provider<DevicePerformanceChecker> helperProvider) {
    return new ServiceFactory(helperProvider);
  }

  // Constructs the provider directly for callers that already hold a checker; get() routes through
  // here too.
  public static BluetoothProfileProvider newInstance(DevicePerformanceChecker helper) {
    return new BluetoothProfileProvider(helper);
  }
}
