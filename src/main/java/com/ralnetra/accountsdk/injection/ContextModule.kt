/*
 * Builds singletons backed by the application context: an AppContext wrapper, an AccountStore that
 * combines it with the injected Gson, a string provider over the context's resources, and the
 * system time source. The class and its methods are open so that a subclass can replace any of
 * these bindings.
 */
package com.ralnetra.accountsdk.injection

import android.content.Context
import app.storage.AppContext
import app.store.AccountStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.support.ResourceStringProvider
import app.support.StringProvider
import app.support.SystemTimeSource
import app.support.TimeSource

@Module
open class ContextModule(private val appContext: Context) {

    @Singleton
    @Provides
    open fun provideAppPreferences() = AppContext(appContext)

    @Singleton
    @Provides
    open fun provideJsonStore(
        prefs: AppContext,
        gson: Gson
    ) = AccountStore(prefs, gson)

    @Singleton
    @Provides
    open fun provideResourceProvider(): StringProvider {
        return ResourceStringProvider(appContext.resources)
    }

    @Provides
    @Singleton
    open fun provideHelper(): TimeSource {
        return SystemTimeSource()
    }
}
