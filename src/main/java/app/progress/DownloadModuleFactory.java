/*
 * Supplies the ProgressListenerRegistry binding by delegating to provideCache on the
 * DownloadModule instance given at construction.
 */
package app.progress;

import com.pelrano.sensorsafe.injection.module.download.DownloadModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DownloadModuleFactory implements Factory<ProgressListenerRegistry> {
  private final DownloadModule module;

  public DownloadModuleFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public ProgressListenerRegistry get() {
    return provideDownloadClient(module);
  }

  public static DownloadModuleFactory create(DownloadModule module) {
    return new DownloadModuleFactory(module);
  }

  public static ProgressListenerRegistry provideDownloadClient(DownloadModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideCache returns null, so a
    // null registry never reaches injected code. The module is asked again on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideCache());
  }
}
