/*
 * Wraps a TrackingDispatcher, taken from the stored provider, in a new AnalyticsDispatcher. get()
 * resolves the provider and delegates to newInstance, and create is a static shorthand for the
 * constructor.
 */
package app.di.tracking;

import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleInputFactory implements Factory<AnalyticsDispatcher> {
  private final Provider<TrackingDispatcher> inputProvider;

  public SingleInputFactory(Provider<TrackingDispatcher> inputProvider) {
    this.inputProvider = inputProvider;
  }

  // Each call yields a distinct AnalyticsDispatcher, and this is the type
  // DeviceTrackingModuleFactory takes as its dependency.
  @Override
  public AnalyticsDispatcher get() {
    return newInstance(inputProvider.get());
  }

  public static SingleInputFactory create(Provider<TrackingDispatcher> inputProvider) {
    return new SingleInputFactory(inputProvider);
  }

  public static AnalyticsDispatcher newInstance(TrackingDispatcher input) {
    return new AnalyticsDispatcher(input);
  }
}
