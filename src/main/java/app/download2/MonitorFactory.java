/*
 * Wraps a ProgressListenerRegistry in a new ProgressFlowable each time get() is called, resolving
 * the registry from its provider at that moment.
 */
package app.download2;

import app.progress.ProgressListenerRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonitorFactory implements Factory<ProgressFlowable> {
  private final Provider<ProgressListenerRegistry> sensorProvider;

  public MonitorFactory(Provider<ProgressListenerRegistry> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

  @Override
  public ProgressFlowable get() {
    // Whether successive flowables share one registry depends only on what sensorProvider returns,
    // since this class adds no caching.
    return newInstance(sensorProvider.get());
  }

  public static MonitorFactory create(Provider<ProgressListenerRegistry> sensorProvider) {
    return new MonitorFactory(sensorProvider);
  }

  public static ProgressFlowable newInstance(ProgressListenerRegistry sensor) {
    return new ProgressFlowable(sensor);
  }
}
