package com.pelrano.sensorsafe.injection.module.download

import app.progress.ProgressListenerRegistry
import app.progress.ProgressResponseBody
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mi.Interceptor
import mi.OkHttpClient
import mi.Response

@Module
class DownloadModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(progressListenerProvider: ProgressListenerRegistry): OkHttpClient = OkHttpClient()
        .y()
        .a(CacheInterceptor(progressListenerProvider))
        .c()

    @Provides
    @Singleton
    fun provideCache(): ProgressListenerRegistry = ProgressListenerRegistry()

    // Wraps the response body so that a listener registered for the request URL gets progress updates.
    private class CacheInterceptor(private val progressListenerRegistry: ProgressListenerRegistry) : Interceptor {

        // The registry is keyed by the full request URL string, so a listener must be registered
        // under exactly that URL before the call starts; with no listener the request goes through
        // untouched.
        override fun a(chain: Interceptor.Chain): Response = progressListenerRegistry[chain.request().k().toString()]
            ?.let { progressListener ->
                chain.b(chain.request())
                    .run {
                        // A response without a body is returned as is, since there is nothing to
                        // wrap.
                        f()?.let { body ->
                            P0().b(ProgressResponseBody().wrap(body, progressListener)).c()
                        } ?: this
                    }
            } ?: chain.b(chain.request())
    }
}
