/*
 * Builds a BluetoothServiceDelegate from a Lifecycle, a SensorStateStore and a Context, each drawn
 * from its own Provider. The providers are fixed at construction, and every get() call asks each
 * one for a value and passes the three to the delegate's constructor, so each call yields a new
 * delegate.
 */
package app.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No built delegate is stored in this class, so get() never returns the same object twice.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class BluetoothServiceDelegateFactory implements Factory<BluetoothServiceDelegate> {
  private final Provider<Lifecycle> lifecycleOwnerProvider;

  private final Provider<SensorStateStore> settingsProvider;

  private final Provider<Context> contextProvider;

  public BluetoothServiceDelegateFactory(Provider<Lifecycle> lifecycleOwnerProvider,
      Provider<SensorStateStore> settingsProvider, Provider<Context> contextProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Works like the constructor: the providers are only stored, so nothing is resolved until get()
   * runs.
   */
  public static BluetoothServiceDelegateFactory create(
      Provider<Lifecycle> lifecycleOwnerProvider, Provider<SensorStateStore> settingsProvider,
      Provider<Context> contextProvider) {
    return new BluetoothServiceDelegateFactory(lifecycleOwnerProvider, settingsProvider, contextProvider);
  }

  /**
   * Arguments go to the delegate's constructor in the same order, lifecycle, store, then context.
   */
  public static BluetoothServiceDelegate newInstance(Lifecycle lifecycleOwner,
      SensorStateStore settings, Context context) {
    return new BluetoothServiceDelegate(lifecycleOwner, settings, context);
  }

  @Override
  public BluetoothServiceDelegate get() {
    return newInstance(lifecycleOwnerProvider.get(), settingsProvider.get(), contextProvider.get());
  }
}
