/*
 * Dagger factory that builds a MaintenanceScheduler from a RestartScheduler through
 * EventSourcingModule.provideMaintenanceExecutor. get() reads the provider each time and delegates
 * through provideSagaManager, so the module method runs once per get() unless the component caches
 * the result under the singleton scope recorded in the metadata.
 */
package app.di.eventsourcing;

import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.projection.MaintenanceScheduler;
import app.projection.RestartScheduler;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SagaManagerFactory implements Factory<MaintenanceScheduler> {
  private final EventSourcingModule module;

  private final Provider<RestartScheduler> daemonLauncherProvider;

  public SagaManagerFactory(EventSourcingModule module,
      Provider<RestartScheduler> daemonLauncherProvider) {
    this.module = module;
    this.daemonLauncherProvider = daemonLauncherProvider;
  }

  @Override
  public MaintenanceScheduler get() {
    return provideSagaManager(module, daemonLauncherProvider.get());
  }

  public static SagaManagerFactory create(EventSourcingModule module,
      Provider<RestartScheduler> daemonLauncherProvider) {
    return new SagaManagerFactory(module, daemonLauncherProvider);
  }

  public static MaintenanceScheduler provideSagaManager(EventSourcingModule module,
      RestartScheduler daemonLauncher) {
    // A null scheduler from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMaintenanceExecutor(daemonLauncher));
  }
}
