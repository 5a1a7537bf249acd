/*
 * Supplies a TrackingClient, keyed by Named, built from the TrackingModule and three inputs: a
 * MixpanelAPI, a Context and a FirstRunTracker, each pulled from its own provider. get resolves
 * them in argument order and passes them to provideNamedTracking. That method calls the module's c
 * and null-checks the result.
 */
package app.injection.factories;

import android.content.Context;

import app.firstrun.FirstRunTracker;
import app.tracking.TrackingClient;

import com.pelrano.sensorsafe.injection.module.TrackingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NamedTrackingFactory implements Factory<TrackingClient> {
  private final TrackingModule module;

  // This is the MixpanelAPI produced by TrackingServiceFactory. Because of that dependency, the tracking
  // service is built before this client.
  private final Provider<MixpanelAPI> trackingProvider;

  private final Provider<Context> contextProvider;

  // Supplies the FirstRunTracker passed to c as the config argument. It is the last of the three
  // inputs that get resolves.
  private final Provider<FirstRunTracker> configProvider;

  public NamedTrackingFactory(TrackingModule module, Provider<MixpanelAPI> trackingProvider,
      Provider<Context> contextProvider, Provider<FirstRunTracker> configProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TrackingClient get() {
    // If a provider throws, the later ones are not called and no TrackingClient is built. For
    // example, a failure in the MixpanelAPI provider stops get before the Context or
    // FirstRunTracker is requested.
    return provideNamedTracking(module, trackingProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static NamedTrackingFactory create(TrackingModule module,
      Provider<MixpanelAPI> trackingProvider, Provider<Context> contextProvider,
      Provider<FirstRunTracker> configProvider) {
    return new NamedTrackingFactory(module, trackingProvider, contextProvider, configProvider);
  }

  public static TrackingClient provideNamedTracking(TrackingModule instance,
      MixpanelAPI tracking, Context context, FirstRunTracker config) {
    return Preconditions.checkNotNullFromProvides(instance.c(tracking, context, config));
  }
}
