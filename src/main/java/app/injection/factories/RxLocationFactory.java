/*
 * Supplies an RxLocation by passing a Context from its provider to the LocationModule's b. get
 * resolves the Context and forwards to provideRxLocation, which null-checks the result through
 * Preconditions. GeocoderFactory uses the same module type and the same Context input but calls a
 * instead of b.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.LocationModule;
import com.patloew.rxlocation.RxLocation;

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
public final class RxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public RxLocationFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    // The module is asked for an RxLocation on every get, because this class keeps none.
    return provideRxLocation(module, contextProvider.get());
  }

  public static RxLocationFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new RxLocationFactory(module, contextProvider);
  }

  public static RxLocation provideRxLocation(LocationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.b(context));
  }
}
