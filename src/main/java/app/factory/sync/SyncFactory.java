/*
 * Builds FeedbackRideFinishHandler objects for injection on the RideFinishedLogger obtained from
 * the provider. newInstance is available for callers that already hold a logger.
 */
package app.factory.sync;

import app.factory.domain.RideFinishedLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncFactory implements Factory<FeedbackRideFinishHandler> {
  private final Provider<RideFinishedLogger> source;

  public SyncFactory(Provider<RideFinishedLogger> source) {
    this.source = source;
  }

  @Override
  public FeedbackRideFinishHandler get() {
    // Each call resolves the logger again and builds a new handler, so no handler is shared
    // between calls.
    return newInstance(source.get());
  }

  public static SyncFactory create(Provider<RideFinishedLogger> source) {
    return new SyncFactory(source);
  }

  public static FeedbackRideFinishHandler newInstance(RideFinishedLogger callback) {
    return new FeedbackRideFinishHandler(callback);
  }
}
