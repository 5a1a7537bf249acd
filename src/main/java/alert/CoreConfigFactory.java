/*
 * Builds RideStopDetector objects for Dagger. Each one wraps a RideFinishedLogger taken from the
 * stored Provider. get() asks the provider for a logger on every call and passes it to
 * newInstance, which just runs the constructor.
 */
package alert;

import app.factory.domain.RideFinishedLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only recorded here as scope metadata. This class keeps no instance, so each get()
 * call constructs a new detector.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreConfigFactory implements Factory<RideStopDetector> {
  private final Provider<RideFinishedLogger> provider;

  public CoreConfigFactory(Provider<RideFinishedLogger> provider) {
    this.provider = provider;
  }

  @Override
  public RideStopDetector get() {
    return newInstance(provider.get());
  }

  public static CoreConfigFactory create(Provider<RideFinishedLogger> provider) {
    return new CoreConfigFactory(provider);
  }

  public static RideStopDetector newInstance(RideFinishedLogger rideFinishedLogger) {
    return new RideStopDetector(rideFinishedLogger);
  }
}
