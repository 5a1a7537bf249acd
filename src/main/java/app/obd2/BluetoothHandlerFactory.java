/*
 * Produces DisconnectObdDeviceAction objects for Dagger. On each get() call it reads a
 * BluetoothServiceDelegate from the Provider passed to the constructor or to create(). It then
 * hands that delegate to the static newInstance, which constructs the action.
 */
package app.obd2;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothHandlerFactory implements Factory<DisconnectObdDeviceAction> {
  private final Provider<BluetoothServiceDelegate> provider;

  /**
   * Only the provider is stored at this point. The delegate is not requested until get(), so this
   * factory can exist before any delegate has been built.
   */
  public BluetoothHandlerFactory(Provider<BluetoothServiceDelegate> provider) {
    this.provider = provider;
  }

  @Override
  public DisconnectObdDeviceAction get() {
    return newInstance(provider.get());
  }

  public static BluetoothHandlerFactory create(Provider<BluetoothServiceDelegate> provider) {
    return new BluetoothHandlerFactory(provider);
  }

  public static DisconnectObdDeviceAction newInstance(BluetoothServiceDelegate bluetoothService) {
    return new DisconnectObdDeviceAction(bluetoothService);
  }
}
