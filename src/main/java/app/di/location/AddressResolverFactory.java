/*
 * Dagger factory that builds a LocationCountryLookup from an RxLocation instance and an Android
 * Geocoder. It is tagged with a per-screen scope, but get() itself constructs a new lookup on
 * every call. Before that, get() resolves both providers and passes the values to newInstance().
 */
package app.di.location;

import android.location.Geocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class AddressResolverFactory implements Factory<LocationCountryLookup> {
  /**
   * RxLocation is referenced by its fully qualified name rather than imported. get() resolves this
   * provider before geocoderProvider.
   */
  private final Provider<com.patloew.rxlocation.RxLocation> rxLocationProvider;

  private final Provider<Geocoder> geocoderProvider;

  public AddressResolverFactory(Provider<com.patloew.rxlocation.RxLocation> rxLocationProvider,
      Provider<Geocoder> geocoderProvider) {
    this.rxLocationProvider = rxLocationProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LocationCountryLookup get() {
    return newInstance(rxLocationProvider.get(), geocoderProvider.get());
  }

  public static AddressResolverFactory create(Provider<com.patloew.rxlocation.RxLocation> rxLocationProvider,
      Provider<Geocoder> geocoderProvider) {
    return new AddressResolverFactory(rxLocationProvider, geocoderProvider);
  }

  public static LocationCountryLookup newInstance(com.patloew.rxlocation.RxLocation rxLocation,
      Geocoder geocoder) {
    return new LocationCountryLookup(rxLocation, geocoder);
  }
}
