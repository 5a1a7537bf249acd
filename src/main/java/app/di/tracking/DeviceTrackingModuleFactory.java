/*
 * Obtains a RequestDispatcher by calling provideDeviceTrackingProcessor on a
 * DeviceTrackingProcessorModule, passing an AnalyticsDispatcher resolved from a provider. Unlike
 * the constructor-based factories in this package, it holds the module object directly rather than
 * through a provider, and the produced value comes from the module's method instead of a
 * constructor.
 */
package app.di.tracking;

import com.pelrano.sensorsafe.ss3.tracking.DeviceTrackingProcessorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceTrackingModuleFactory implements Factory<RequestDispatcher> {
  private final DeviceTrackingProcessorModule module;

  private final Provider<AnalyticsDispatcher> dependencyProvider;

  public DeviceTrackingModuleFactory(DeviceTrackingProcessorModule module,
      Provider<AnalyticsDispatcher> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public RequestDispatcher get() {
    return provideProcessor(module, dependencyProvider.get());
  }

  public static DeviceTrackingModuleFactory create(DeviceTrackingProcessorModule module,
      Provider<AnalyticsDispatcher> dependencyProvider) {
    return new DeviceTrackingModuleFactory(module, dependencyProvider);
  }

  // Preconditions.checkNotNullFromProvides throws if the module method returns null, so callers
  // never receive a null RequestDispatcher from this path.
  public static RequestDispatcher provideProcessor(DeviceTrackingProcessorModule instance,
      AnalyticsDispatcher dependency) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceTrackingProcessor(dependency));
  }
}
