/*
 * Supplies an RssiConnectionWatcher built from an RssiCollector. get pulls the collector from its
 * provider and passes it, with the stored BluetoothModule, to provideRssiMonitor. That method
 * returns the module's a result after a null check that throws a NullPointerException. No
 * qualifier is recorded, so the binding is keyed on the plain type, and this is the only factory
 * here that uses BluetoothModule.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.BluetoothModule;

import cz.obtano.bleconnect.RssiCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import sensor.bluetooth.RssiConnectionWatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RssiMonitorFactory implements Factory<RssiConnectionWatcher> {
  private final BluetoothModule bluetoothModule;

  private final Provider<RssiCollector> collectorProvider;

  public RssiMonitorFactory(BluetoothModule bluetoothModule,
      Provider<RssiCollector> collectorProvider) {
    this.bluetoothModule = bluetoothModule;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public RssiConnectionWatcher get() {
    // The collector is requested on each call, so whether successive watchers share one collector
    // is decided by that provider.
    return provideRssiMonitor(bluetoothModule, collectorProvider.get());
  }

  public static RssiMonitorFactory create(BluetoothModule bluetoothModule,
      Provider<RssiCollector> collectorProvider) {
    return new RssiMonitorFactory(bluetoothModule, collectorProvider);
  }

  public static RssiConnectionWatcher provideRssiMonitor(BluetoothModule instance,
      RssiCollector collector) {
    return Preconditions.checkNotNullFromProvides(instance.a(collector));
  }
}
