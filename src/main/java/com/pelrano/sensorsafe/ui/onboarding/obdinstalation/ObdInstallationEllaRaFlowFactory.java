/*
 * Exposes the OBD installation module's EllaRaFlow as a Dagger Factory. get() forwards the stored
 * module to the static provideEllaRaFlow, which calls module.provideEllaRaFlow and rejects a null
 * result.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdinstalation;

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the OBD installation screen's EllaRaFlow; stateless, each get() asks
 * the module again, so instance sharing is decided by the module or component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObdInstallationEllaRaFlowFactory implements Factory<EllaRaFlow> {
  private final ObdInstallationActivityComponent.ObdInstallationActivityModule module;

  public ObdInstallationEllaRaFlowFactory(
      ObdInstallationActivityComponent.ObdInstallationActivityModule module) {
    this.module = module;
  }

  @Override
  public EllaRaFlow get() {
    return provideEllaRaFlow(module);
  }

  // Equivalent to calling the constructor. It only wraps the module and does not call the module
  // until get() runs.
  public static ObdInstallationEllaRaFlowFactory create(
      ObdInstallationActivityComponent.ObdInstallationActivityModule module) {
    return new ObdInstallationEllaRaFlowFactory(module);
  }

  // Static, so the value can be produced from a module without building a factory. A null from the
  // module throws NullPointerException.
  public static EllaRaFlow provideEllaRaFlow(
      ObdInstallationActivityComponent.ObdInstallationActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEllaRaFlow());
  }
}
