/*
 * Creates TemporaryDisconnectSs2ClipAction objects for Dagger from a BluetoothServiceDelegate. The
 * delegate is obtained through the stored Provider at each get() call. Building is delegated to
 * newInstance, which calls the constructor with that delegate and nothing more.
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
public final class BluetoothHelperFactory implements Factory<TemporaryDisconnectSs2ClipAction> {
  private final Provider<BluetoothServiceDelegate> provider;

  public BluetoothHelperFactory(Provider<BluetoothServiceDelegate> provider) {
    this.provider = provider;
  }

  @Override
  public TemporaryDisconnectSs2ClipAction get() {
    return newInstance(provider.get());
  }

  public static BluetoothHelperFactory create(Provider<BluetoothServiceDelegate> provider) {
    return new BluetoothHelperFactory(provider);
  }

  /**
   * Being static, this lets code that already holds a delegate build the action without creating a
   * factory or provider.
   */
  public static TemporaryDisconnectSs2ClipAction newInstance(
      BluetoothServiceDelegate bluetoothService) {
    return new TemporaryDisconnectSs2ClipAction(bluetoothService);
  }
}
