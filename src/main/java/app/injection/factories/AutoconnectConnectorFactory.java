/*
 * Builds an AutoconnectConnector for the graph by passing a BluetoothScanner from its provider
 * into BluetoothModule.provideAutoconnectConnector. get() resolves the scanner at call time, while
 * the static provideAutoconnectConnector does the same for a caller that already holds a scanner.
 * Both paths fail fast with a NullPointerException if the module returns null.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.BluetoothModule;

import cz.obtano.bleconnect.AutoconnectConnector;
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
public final class AutoconnectConnectorFactory implements Factory<AutoconnectConnector> {
  private final BluetoothModule module;

  private final Provider<BluetoothScanner> scannerProvider;

  public AutoconnectConnectorFactory(
      BluetoothModule module, Provider<BluetoothScanner> scannerProvider) {
    this.module = module;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public AutoconnectConnector get() {
    // Nothing is cached here. Each call asks the provider for a scanner and calls the module
    // method again.
    return Preconditions.checkNotNullFromProvides(module.provideAutoconnectConnector(scannerProvider.get()));
  }

  public static AutoconnectConnectorFactory create(
      BluetoothModule module, Provider<BluetoothScanner> scannerProvider) {
    return new AutoconnectConnectorFactory(module, scannerProvider);
  }

  public static AutoconnectConnector provideAutoconnectConnector(
      BluetoothModule module, BluetoothScanner scanner) {
    return Preconditions.checkNotNullFromProvides(module.provideAutoconnectConnector(scanner));
  }
}
