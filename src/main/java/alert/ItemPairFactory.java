/*
 * Builds a DrivingEventReporter from a TrackingDispatcher and a LocationObservable. get() resolves
 * the two providers and passes them to newInstance, which calls the constructor. The result is one
 * of the twelve inputs CompositeFactory gives to ObdAnalyzerDispatcher.
 */
package alert;

import app.location.LocationObservable;
import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No parameter carries a qualifier, so the unqualified TrackingDispatcher and LocationObservable
 * bindings are used. The Singleton scope is metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ItemPairFactory implements Factory<DrivingEventReporter> {
  private final Provider<TrackingDispatcher> appSettingsProvider;

  private final Provider<LocationObservable> readingStoreProvider;

  public ItemPairFactory(Provider<TrackingDispatcher> appSettingsProvider,
      Provider<LocationObservable> readingStoreProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.readingStoreProvider = readingStoreProvider;
  }

  @Override
  public DrivingEventReporter get() {
    return newInstance(appSettingsProvider.get(), readingStoreProvider.get());
  }

  public static ItemPairFactory create(Provider<TrackingDispatcher> appSettingsProvider,
      Provider<LocationObservable> readingStoreProvider) {
    return new ItemPairFactory(appSettingsProvider, readingStoreProvider);
  }

  public static DrivingEventReporter newInstance(TrackingDispatcher appSettings,
      LocationObservable readingStore) {
    return new DrivingEventReporter(appSettings, readingStore);
  }
}
