/*
 * Supplies a TrackingDispatcher, keyed by Named, from two TrackingClient providers and a
 * TrackingModule. Unlike the other factories here, get passes the providers themselves rather than
 * their values. This method therefore calls neither provider, and when or whether they are called
 * is left to the module's d. provideTrackingPair hands both providers to d and rejects a null
 * result with a NullPointerException.
 */
package app.injection.factories;

import app.tracking.TrackingClient;
import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.injection.module.TrackingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingPairFactory implements Factory<TrackingDispatcher> {
  private final TrackingModule module;

  // The first of two TrackingClient providers. It has the same type as secondProvider, so only the
  // argument order tells d which is which.
  private final Provider<TrackingClient> firstProvider;

  private final Provider<TrackingClient> secondProvider;

  public TrackingPairFactory(TrackingModule module, Provider<TrackingClient> firstProvider,
      Provider<TrackingClient> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TrackingDispatcher get() {
    return provideTrackingPair(module, firstProvider, secondProvider);
  }

  public static TrackingPairFactory create(TrackingModule module,
      Provider<TrackingClient> firstProvider, Provider<TrackingClient> secondProvider) {
    return new TrackingPairFactory(module, firstProvider, secondProvider);
  }

  public static TrackingDispatcher provideTrackingPair(TrackingModule instance,
      Provider<TrackingClient> first, Provider<TrackingClient> second) {
    return Preconditions.checkNotNullFromProvides(instance.d(first, second));
  }
}
