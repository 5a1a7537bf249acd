/*
 * Dagger factory for SetVehicleType, whose only dependency is a BluetoothServiceDelegate. get()
 * resolves the delegate from the provider and passes it to newInstance for construction. create()
 * is the static way to wrap a provider in this factory.
 */
package app.obd2;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The PerScreen scope is named here as metadata. Reuse within a screen is left to the component,
 * because this factory builds a new object on every get().
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScopedBluetoothFactory implements Factory<SetVehicleType> {
  private final Provider<BluetoothServiceDelegate> provider;

  public ScopedBluetoothFactory(Provider<BluetoothServiceDelegate> provider) {
    this.provider = provider;
  }

  @Override
  public SetVehicleType get() {
    return newInstance(provider.get());
  }

  public static ScopedBluetoothFactory create(Provider<BluetoothServiceDelegate> provider) {
    return new ScopedBluetoothFactory(provider);
  }

  public static SetVehicleType newInstance(BluetoothServiceDelegate bluetoothService) {
    return new SetVehicleType(bluetoothService);
  }
}
