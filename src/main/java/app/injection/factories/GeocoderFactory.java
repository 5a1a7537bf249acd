/*
 * Supplies an Android Geocoder by passing a Context from the provider to the LocationModule's a.
 * get resolves the context on every call and forwards to provideGeocoder, which null-checks the
 * module's result through Preconditions. Because provideGeocoder is static and public, a caller
 * that already has a Context can build the Geocoder without a factory instance.
 */
package app.injection.factories;

import android.content.Context;
import android.location.Geocoder;

import com.pelrano.sensorsafe.injection.module.LocationModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeocoderFactory implements Factory<Geocoder> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public GeocoderFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static GeocoderFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new GeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.a(context));
  }
}
