/*
 * Builds UpdateDeviceTypeAction objects around a BluetoothServiceDelegate, which is resolved from
 * its provider on each get() call. newInstance allows the same construction from a delegate
 * already in hand.
 */
package app.device2;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means the binding is unscoped, so each injection point can receive its own
 * action instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothDelegateFactory implements Factory<UpdateDeviceTypeAction> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothDelegateFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public UpdateDeviceTypeAction get() {
    return newInstance(delegateProvider.get());
  }

  public static BluetoothDelegateFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothDelegateFactory(delegateProvider);
  }

  public static UpdateDeviceTypeAction newInstance(BluetoothServiceDelegate delegate) {
    return new UpdateDeviceTypeAction(delegate);
  }
}
