/*
 * Creates the RxBleClient binding by passing the ApplicationContext-qualified Context into
 * BluetoothModule.provideBluetoothStateProvider. RxBleClient is also the type the scanner and
 * connection manager factories in this package take as input.
 */
package app.injection.factories;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import com.pelrano.sensorsafe.injection.module.BluetoothModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class BluetoothStateProviderFactory implements Factory<RxBleClient> {
  private final BluetoothModule module;

  /**
   * Bound under the ApplicationContext qualifier listed in the metadata above.
   */
  private final Provider<Context> contextProvider;

  public BluetoothStateProviderFactory(
      BluetoothModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBleClient get() {
    // The Context is looked up on each call and handed straight to the module. A null client
    // throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothStateProvider(contextProvider.get()));
  }

  public static BluetoothStateProviderFactory create(
      BluetoothModule module, Provider<Context> contextProvider) {
    return new BluetoothStateProviderFactory(module, contextProvider);
  }

  public static RxBleClient provideBluetoothStateProvider(
      BluetoothModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothStateProvider(context));
  }
}
