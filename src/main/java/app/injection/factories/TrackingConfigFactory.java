/*
 * Supplies a TrackingClient from TrackingModule.provideTrackingClient under a javax.inject.Named
 * qualifier. get() forwards to the static provideTrackingConfig, which calls the module and
 * rejects null. The factory holds only the module, so each get() asks the module again.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.TrackingModule;

import app.tracking.TrackingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackingConfigFactory implements Factory<TrackingClient> {
  private final TrackingModule module;

  public TrackingConfigFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingClient get() {
    return provideTrackingConfig(module);
  }

  public static TrackingConfigFactory create(TrackingModule module) {
    return new TrackingConfigFactory(module);
  }

  public static TrackingClient provideTrackingConfig(TrackingModule instance) {
    // Throws a NullPointerException when the module returns null, so consumers never receive a
    // null client.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingClient());
  }
}
