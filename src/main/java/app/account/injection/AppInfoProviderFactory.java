/*
 * Supplies the TimeSource binding by calling the context module's provideHelper. It takes no input
 * other than the module given at construction.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.ContextModule;

import app.support.TimeSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppInfoProviderFactory implements Factory<TimeSource> {
  private final ContextModule module;

  public AppInfoProviderFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public TimeSource get() {
    // Nothing is cached: each get() calls the module again.
    return provideAppInfoProvider(module);
  }

  public static AppInfoProviderFactory create(ContextModule module) {
    return new AppInfoProviderFactory(module);
  }

  public static TimeSource provideAppInfoProvider(ContextModule instance) {
    // A null TimeSource from the module raises a NullPointerException rather than reaching callers
    // of get().
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
