/*
 * Supplies AccountStore by passing an AppContext and a Gson to the context module's
 * provideJsonStore. Both inputs are held as Providers and resolved only when get() runs, with
 * AppContext first.
 */
package app.account.injection;

import app.store.AccountStore;
import app.storage.AppContext;

import com.ralnetra.accountsdk.injection.ContextModule;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SdkConfigFactory implements Factory<AccountStore> {
  private final ContextModule module;

  /**
   * Supplies the AppContext passed first to provideJsonStore.
   */
  private final Provider<AppContext> contextProvider;

  /**
   * Supplies the Gson passed second.
   */
  private final Provider<Gson> gsonProvider;

  public SdkConfigFactory(ContextModule module, Provider<AppContext> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountStore get() {
    // Each call resolves both providers and asks the module for a store again; nothing is cached
    // here.
    return provideSdkConfig(module, contextProvider.get(), gsonProvider.get());
  }

  public static SdkConfigFactory create(ContextModule module, Provider<AppContext> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SdkConfigFactory(module, contextProvider, gsonProvider);
  }

  public static AccountStore provideSdkConfig(ContextModule instance, AppContext context,
      Gson gson) {
    // A null store from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonStore(context, gson));
  }
}
