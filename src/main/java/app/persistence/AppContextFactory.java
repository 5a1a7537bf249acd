/*
 * Builds a StorageCache from a Context that a Provider supplies. get fetches the Context and hands
 * it to the static newStorageCache, which just calls the constructor. The singleton tag is only
 * metadata, and this class caches nothing, so every get creates a new StorageCache.
 */
package app.persistence;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class AppContextFactory implements Factory<StorageCache> {
    /**
     * Queried once per get call.
     */
    private final Provider<Context> contextProvider;

    public AppContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StorageCache get() {
        return newStorageCache(contextProvider.get());
    }

    public static AppContextFactory create(Provider<Context> contextProvider) {
        return new AppContextFactory(contextProvider);
    }

    /** Proxies {@link StorageCache#StorageCache}. */
    public static StorageCache newStorageCache(Context context) {
        return new StorageCache(context);
    }
}
