/*
 * Dagger factory that builds a new ConnectedSensorDevices on each get(), taking its
 * SensorStateStore from the supplied provider at that moment.
 */
package app.bluetooth2;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class PresenterFactory implements Factory<ConnectedSensorDevices> {
  private final Provider<SensorStateStore> presenterProvider;

  public PresenterFactory(Provider<SensorStateStore> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConnectedSensorDevices get() {
    // Asks the provider for a store on every call, so whether stores are shared is decided by the
    // provider passed in.
    return newInstance(presenterProvider.get());
  }

  public static PresenterFactory create(Provider<SensorStateStore> presenterProvider) {
    return new PresenterFactory(presenterProvider);
  }

  // Lets callers that already hold a store build the devices directly; get() routes through this
  // method as well.
  public static ConnectedSensorDevices newInstance(SensorStateStore presenter) {
    return new ConnectedSensorDevices(presenter);
  }
}
