/*
 * Makes ConnectObdDeviceAction objects for Dagger. Each object receives a BluetoothServiceDelegate
 * resolved from the stored Provider. create() builds the factory around a provider, and get()
 * combines provider lookup with the static newInstance constructor call.
 */
package app.obd2;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScreenBluetoothFactory implements Factory<ConnectObdDeviceAction> {
  private final Provider<BluetoothServiceDelegate> provider;

  public ScreenBluetoothFactory(Provider<BluetoothServiceDelegate> provider) {
    this.provider = provider;
  }

  @Override
  public ConnectObdDeviceAction get() {
    // The provider is queried on every call, so the delegate passed in is whatever the provider
    // returns at that moment, not one captured at construction.
    return newInstance(provider.get());
  }

  public static ScreenBluetoothFactory create(Provider<BluetoothServiceDelegate> provider) {
    return new ScreenBluetoothFactory(provider);
  }

  public static ConnectObdDeviceAction newInstance(BluetoothServiceDelegate bluetoothService) {
    return new ConnectObdDeviceAction(bluetoothService);
  }
}
