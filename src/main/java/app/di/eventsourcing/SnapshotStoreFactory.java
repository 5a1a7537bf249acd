/*
 * Dagger factory for CrashHandler. get() obtains a CrashReporter and routes it, with the stored
 * module, through provideSnapshotStore to the module's provideFailureHandler. It shares its input
 * type with ProjectionStoreFactory, but the two call different module methods and yield different
 * types.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ble.CrashHandler;
import app.ble.CrashReporter;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapshotStoreFactory implements Factory<CrashHandler> {
  private final EventSourcingModule module;

  private final Provider<CrashReporter> crashReporterProvider;

  public SnapshotStoreFactory(EventSourcingModule module,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CrashHandler get() {
    return provideSnapshotStore(module, crashReporterProvider.get());
  }

  public static SnapshotStoreFactory create(EventSourcingModule module,
      Provider<CrashReporter> crashReporterProvider) {
    return new SnapshotStoreFactory(module, crashReporterProvider);
  }

  public static CrashHandler provideSnapshotStore(EventSourcingModule module,
      CrashReporter crashReporter) {
    // checkNotNullFromProvides rejects a null handler from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFailureHandler(crashReporter));
  }
}
