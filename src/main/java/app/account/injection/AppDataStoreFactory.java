/*
 * Supplies the StringProvider binding from the context module's provideResourceProvider. The
 * module, fixed at construction, is its only input.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.ContextModule;

import app.support.StringProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppDataStoreFactory implements Factory<StringProvider> {
  private final ContextModule module;

  public AppDataStoreFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public StringProvider get() {
    // Delegates to the static method, so the same null check applies whether the factory or the
    // static call is used.
    return provideAppDataStore(module);
  }

  public static AppDataStoreFactory create(ContextModule module) {
    return new AppDataStoreFactory(module);
  }

  public static StringProvider provideAppDataStore(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider());
  }
}
