/*
 * Builds BluetoothCommandSender objects by taking one BluetoothServiceDelegate from its provider
 * and passing it to the BluetoothCommandSender constructor.
 */
package app.sync;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata declares no scope, so get() constructs a new sender around a freshly
 * requested delegate on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BluetoothProviderFactory implements Factory<BluetoothCommandSender> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  public BluetoothProviderFactory(Provider<BluetoothServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public BluetoothCommandSender get() {
    return newInstance(delegateProvider.get());
  }

  public static BluetoothProviderFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider) {
    return new BluetoothProviderFactory(delegateProvider);
  }

  // Lets a caller that already holds a delegate build a sender without going through a provider.
  public static BluetoothCommandSender newInstance(BluetoothServiceDelegate delegate) {
    return new BluetoothCommandSender(delegate);
  }
}
