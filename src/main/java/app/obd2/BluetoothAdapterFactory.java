/*
 * Supplies Dagger with RegisterObdDeviceAction objects, each built around a
 * BluetoothServiceDelegate. create() wraps a provider in the factory. get() then resolves the
 * delegate and forwards it to newInstance, which calls the constructor directly.
 */
package app.obd2;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope value leaves the binding unscoped, so every get() call returns a newly
 * constructed action.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothAdapterFactory implements Factory<RegisterObdDeviceAction> {
  private final Provider<BluetoothServiceDelegate> provider;

  public BluetoothAdapterFactory(Provider<BluetoothServiceDelegate> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterObdDeviceAction get() {
    return newInstance(provider.get());
  }

  public static BluetoothAdapterFactory create(Provider<BluetoothServiceDelegate> provider) {
    return new BluetoothAdapterFactory(provider);
  }

  public static RegisterObdDeviceAction newInstance(BluetoothServiceDelegate bluetoothService) {
    return new RegisterObdDeviceAction(bluetoothService);
  }
}
