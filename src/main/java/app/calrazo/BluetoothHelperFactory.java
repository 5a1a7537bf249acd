/*
 * Builds a SetMacAddressAction from a BluetoothServiceDelegate that a provider supplies. create
 * wraps a provider in a factory. get pulls one delegate per call and hands it to newInstance,
 * which callers can also use directly when they already hold a delegate. No scope is recorded, so
 * each get makes a new action.
 */
package app.calrazo;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothHelperFactory implements Factory<SetMacAddressAction> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothHelperFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SetMacAddressAction get() {
    return newInstance(delegateProvider.get());
  }

  public static BluetoothHelperFactory create(Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothHelperFactory(delegateProvider);
  }

  public static SetMacAddressAction newInstance(BluetoothServiceDelegate delegate) {
    return new SetMacAddressAction(delegate);
  }
}
