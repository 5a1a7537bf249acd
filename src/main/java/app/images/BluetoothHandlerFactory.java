package app.images;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a new CalraZoStateObservable per get() and wraps the delegate resolved at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BluetoothHandlerFactory implements Factory<CalraZoStateObservable> {
  private final Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider;

  public BluetoothHandlerFactory(
      Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider) {
    this.bluetoothServiceDelegateProvider = bluetoothServiceDelegateProvider;
  }

  @Override
  public CalraZoStateObservable get() {
    // The delegate is fetched from its provider on each call, so a scoped delegate is shared
    // across all of the observables built.
    return newBluetoothHandler(bluetoothServiceDelegateProvider.get());
  }

  public static BluetoothHandlerFactory create(
      Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider) {
    return new BluetoothHandlerFactory(bluetoothServiceDelegateProvider);
  }

  public static CalraZoStateObservable newBluetoothHandler(
      BluetoothServiceDelegate bluetoothServiceDelegate) {
    // Calls the constructor directly; any change to the CalraZoStateObservable constructor
    // parameters must be matched here.
    return new CalraZoStateObservable(bluetoothServiceDelegate);
  }
}
