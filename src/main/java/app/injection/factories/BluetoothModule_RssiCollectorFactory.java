/*
 * Supplies the RssiCollector binding straight from BluetoothModule.provideRssiCollector. That
 * method takes no inputs, so the factory holds only the module.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.BluetoothModule;

import cz.obtano.bleconnect.RssiCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BluetoothModule_RssiCollectorFactory implements Factory<RssiCollector> {
  private final BluetoothModule module;

  public BluetoothModule_RssiCollectorFactory(BluetoothModule module) {
    this.module = module;
  }

  @Override
  public RssiCollector get() {
    // No caching happens here. Each call invokes the module method again, and a null result throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRssiCollector());
  }

  public static BluetoothModule_RssiCollectorFactory create(BluetoothModule module) {
    return new BluetoothModule_RssiCollectorFactory(module);
  }

  /**
   * Static form for callers that hold the module directly.
   */
  public static RssiCollector provideRssiCollector(BluetoothModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRssiCollector());
  }
}
