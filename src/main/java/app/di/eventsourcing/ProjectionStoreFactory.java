/*
 * Dagger factory for ThrowableHandler. get() resolves a CrashReporter and passes it, with the held
 * EventSourcingModule, to provideProjectionStore, which delegates to the module's
 * provideProcessFailureHandler. SnapshotStoreFactory takes the same CrashReporter input but asks a
 * different module method for a CrashHandler instead.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ble.CrashReporter;
import app.ble.ThrowableHandler;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectionStoreFactory implements Factory<ThrowableHandler> {
  private final EventSourcingModule module;

  private final Provider<CrashReporter> crashReporterProvider;

  public ProjectionStoreFactory(EventSourcingModule module,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ThrowableHandler get() {
    return provideProjectionStore(module, crashReporterProvider.get());
  }

  public static ProjectionStoreFactory create(EventSourcingModule module,
      Provider<CrashReporter> crashReporterProvider) {
    return new ProjectionStoreFactory(module, crashReporterProvider);
  }

  public static ThrowableHandler provideProjectionStore(EventSourcingModule module,
      CrashReporter crashReporter) {
    // A null from the module surfaces as a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideProcessFailureHandler(crashReporter));
  }
}
