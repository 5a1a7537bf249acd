/*
 * Builds a ClipRemovalTracker from a RideFinishedLogger and a java.time.Clock. get() resolves both
 * providers on each call and passes them to newInstance, which calls the constructor. The tracker
 * is one of the inputs CompositeFactory passes to ObdAnalyzerDispatcher.
 */
package alert;

import app.factory.domain.RideFinishedLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Neither parameter is qualified, and the Singleton scope is recorded but not applied by this
 * class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThresholdFactory implements Factory<ClipRemovalTracker> {
  private final Provider<RideFinishedLogger> thresholdSourceProvider;

  private final Provider<Clock> clockProvider;

  public ThresholdFactory(Provider<RideFinishedLogger> thresholdSourceProvider,
      Provider<Clock> clockProvider) {
    this.thresholdSourceProvider = thresholdSourceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ClipRemovalTracker get() {
    return newInstance(thresholdSourceProvider.get(), clockProvider.get());
  }

  public static ThresholdFactory create(Provider<RideFinishedLogger> thresholdSourceProvider,
      Provider<Clock> clockProvider) {
    return new ThresholdFactory(thresholdSourceProvider, clockProvider);
  }

  public static ClipRemovalTracker newInstance(RideFinishedLogger thresholdSource, Clock clock) {
    return new ClipRemovalTracker(thresholdSource, clock);
  }
}
