/*
 * Supplies AppContext by calling the context module's provideAppPreferences, with no other
 * dependencies.
 */
package app.account.injection;

import app.storage.AppContext;

import com.ralnetra.accountsdk.injection.ContextModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppContextFactory implements Factory<AppContext> {
  private final ContextModule module;

  public AppContextFactory(ContextModule module) {
    this.module = module;
  }

  public static AppContext provideContext(ContextModule instance) {
    // A null from the module is rejected with a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences());
  }

  public static AppContextFactory create(ContextModule module) {
    return new AppContextFactory(module);
  }

  @Override
  public AppContext get() {
    // Each get() calls the module afresh; this class keeps no instance.
    return provideContext(module);
  }
}
