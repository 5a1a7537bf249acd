/*
 * Builds a VehicleStateSource around a BluetoothServiceDelegate: the factory keeps the delegate
 * provider, and each get() fetches the delegate and passes it to newInstance(), which returns a
 * fresh source.
 */
package app.di.bluetooth;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScannerFactory implements Factory<VehicleStateSource> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothScannerFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public VehicleStateSource get() {
    return newInstance(delegateProvider.get());
  }

  /**
   * Takes the provider rather than a delegate, so the delegate is looked up at each get() and not
   * when the factory is created.
   */
  public static BluetoothScannerFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothScannerFactory(delegateProvider);
  }

  public static VehicleStateSource newInstance(BluetoothServiceDelegate delegate) {
    return new VehicleStateSource(delegate);
  }
}
