/*
 * Dagger factory for SeatListSource, combining a BluetoothServiceDelegate with a
 * VendorLogoResolver. The constructor stores both providers. Each get() resolves them one after
 * the other and passes them to newInstance(), which constructs a new SeatListSource.
 */
package app.di.bluetooth;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import app.factories.VendorLogoResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothSessionFactory implements Factory<SeatListSource> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  /**
   * Resolved after delegateProvider in get(); its VendorLogoResolver becomes the second
   * SeatListSource constructor argument.
   */
  private final Provider<VendorLogoResolver> settingsProvider;

  public BluetoothSessionFactory(Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<VendorLogoResolver> settingsProvider) {
    this.delegateProvider = delegateProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SeatListSource get() {
    // No null check happens here, so whatever the providers return reaches the SeatListSource
    // constructor unchanged.
    return newInstance(delegateProvider.get(), settingsProvider.get());
  }

  public static BluetoothSessionFactory create(Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<VendorLogoResolver> settingsProvider) {
    return new BluetoothSessionFactory(delegateProvider, settingsProvider);
  }

  public static SeatListSource newInstance(BluetoothServiceDelegate delegate,
      VendorLogoResolver settings) {
    return new SeatListSource(delegate, settings);
  }
}
