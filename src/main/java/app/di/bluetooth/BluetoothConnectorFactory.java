/*
 * Dagger factory that wraps a BluetoothServiceDelegate in a ConnectedDeviceIdsSource; get()
 * resolves the delegate provider on every call and constructs a new source through newInstance().
 */
package app.di.bluetooth;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records no scope for this binding, and nothing in this class caches the
 * result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothConnectorFactory implements Factory<ConnectedDeviceIdsSource> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothConnectorFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ConnectedDeviceIdsSource get() {
    return newInstance(delegateProvider.get());
  }

  public static BluetoothConnectorFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothConnectorFactory(delegateProvider);
  }

  public static ConnectedDeviceIdsSource newInstance(BluetoothServiceDelegate delegate) {
    return new ConnectedDeviceIdsSource(delegate);
  }
}
