/*
 * Builds a SetCalraZoMacAddressAction from a BluetoothServiceDelegate that a provider supplies.
 * get asks the provider for a delegate on each call and passes it to newInstance, which only calls
 * the action's constructor. create is the static entry point that wraps the provider.
 */
package app.calrazo;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory for SetCalraZoMacAddressAction. It mirrors BluetoothHelperFactory but
 * produces a different action type from the same delegate binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothManagerFactory implements Factory<SetCalraZoMacAddressAction> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothManagerFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SetCalraZoMacAddressAction get() {
    // The delegate is fetched again on every call, so whether two actions share a delegate depends
    // on the provider's own scope, not on this factory.
    return newInstance(delegateProvider.get());
  }

  public static BluetoothManagerFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothManagerFactory(delegateProvider);
  }

  public static SetCalraZoMacAddressAction newInstance(BluetoothServiceDelegate delegate) {
    return new SetCalraZoMacAddressAction(delegate);
  }
}
