/*
 * Produces the BluetoothScanner binding from BluetoothModule.provideBluetoothScanner, with the
 * RxBleClient from stateProvider as its only input. The connection manager factories in this
 * package also take an RxBleClient provider. get() and the static provideBluetoothScanner differ
 * only in whether the client comes from a provider or is passed in directly, and both reject a
 * null result.
 */
package app.injection.factories;

import com.polidea.rxandroidble2.RxBleClient;

import com.pelrano.sensorsafe.injection.module.BluetoothModule;

import cz.obtano.bleconnect.BluetoothScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BluetoothModule_BluetoothScannerFactory implements Factory<BluetoothScanner> {
  private final BluetoothModule module;

  private final Provider<RxBleClient> stateProvider;

  public BluetoothModule_BluetoothScannerFactory(
      BluetoothModule module, Provider<RxBleClient> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public BluetoothScanner get() {
    // The client is fetched on every call, not at construction.
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothScanner(stateProvider.get()));
  }

  public static BluetoothModule_BluetoothScannerFactory create(
      BluetoothModule module, Provider<RxBleClient> stateProvider) {
    return new BluetoothModule_BluetoothScannerFactory(module, stateProvider);
  }

  public static BluetoothScanner provideBluetoothScanner(
      BluetoothModule module, RxBleClient stateProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothScanner(stateProvider));
  }
}
