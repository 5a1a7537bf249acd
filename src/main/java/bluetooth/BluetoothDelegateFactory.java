/*
 * Builds BluetoothDelegate objects. Each get() requests one BluetoothServiceDelegate from the
 * stored provider and wraps it through the BluetoothDelegate constructor.
 */
package bluetooth;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope declared, repeated get() calls produce distinct BluetoothDelegate objects, each
 * around whatever delegate the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BluetoothDelegateFactory implements Factory<BluetoothDelegate> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothDelegateFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public BluetoothDelegate get() {
    return newInstance(delegateProvider.get());
  }

  public static BluetoothDelegateFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothDelegateFactory(delegateProvider);
  }

  public static BluetoothDelegate newInstance(BluetoothServiceDelegate delegate) {
    return new BluetoothDelegate(delegate);
  }
}
