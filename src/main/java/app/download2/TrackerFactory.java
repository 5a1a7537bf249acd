/*
 * Builds a ProgressTrackingTask from a single ProgressListenerRegistry, taken from its provider
 * each time get() runs.
 */
package app.download2;

import app.progress.ProgressListenerRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so no scope or qualifier is recorded, and every get()
 * yields a separate task.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerFactory implements Factory<ProgressTrackingTask> {
  private final Provider<ProgressListenerRegistry> sensorProvider;

  public TrackerFactory(Provider<ProgressListenerRegistry> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

  @Override
  public ProgressTrackingTask get() {
    return newInstance(sensorProvider.get());
  }

  public static TrackerFactory create(Provider<ProgressListenerRegistry> sensorProvider) {
    return new TrackerFactory(sensorProvider);
  }

  public static ProgressTrackingTask newInstance(ProgressListenerRegistry sensor) {
    // Lets callers pass a registry directly without going through a provider.
    return new ProgressTrackingTask(sensor);
  }
}
