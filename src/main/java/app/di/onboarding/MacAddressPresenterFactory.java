/*
 * Produces VendorSeatsPresenter objects from a SensorSeries, a MAC address string and a
 * SeatVendorLoader. get() resolves the three providers and forwards them in constructor order
 * through newInstance.
 */
package app.di.onboarding;

import app.presenter.factory.SeatVendorLoader;
import app.seat.SensorSeries;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress")
@DaggerGenerated
public final class MacAddressPresenterFactory implements Factory<VendorSeatsPresenter> {
  private final Provider<SensorSeries> sourceProvider;

  /**
   * This is a plain String, so it is told apart from any other String binding only by the
   * qualifier on its binding.
   */
  private final Provider<String> macAddressProvider;

  private final Provider<SeatVendorLoader> formatterProvider;

  public MacAddressPresenterFactory(Provider<SensorSeries> sourceProvider,
      Provider<String> macAddressProvider, Provider<SeatVendorLoader> formatterProvider) {
    this.sourceProvider = sourceProvider;
    this.macAddressProvider = macAddressProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public VendorSeatsPresenter get() {
    // The address is read from its provider each time a presenter is built, so each presenter
    // takes whatever value is bound at that moment.
    return newInstance(sourceProvider.get(), macAddressProvider.get(), formatterProvider.get());
  }

  public static MacAddressPresenterFactory create(Provider<SensorSeries> sourceProvider,
      Provider<String> macAddressProvider, Provider<SeatVendorLoader> formatterProvider) {
    return new MacAddressPresenterFactory(sourceProvider, macAddressProvider, formatterProvider);
  }

  public static VendorSeatsPresenter newInstance(SensorSeries source, String macAddress,
      SeatVendorLoader formatter) {
    // The parameters have distinct types, so the compiler rejects a call that mixes up their
    // order.
    return new VendorSeatsPresenter(source, macAddress, formatter);
  }
}
