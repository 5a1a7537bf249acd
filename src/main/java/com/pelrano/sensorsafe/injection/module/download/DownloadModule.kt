/*
 * Provides one app-wide OkHttpClient and one ProgressListenerRegistry through Dagger, and the
 * client's interceptor reads that same registry instance. When a listener is stored under a
 * request's full URL, the response body is wrapped so that reading it reports progress to that
 * listener. Any other request passes through untouched.
 */
package com.pelrano.sensorsafe.injection.module.download

import app.progress.ProgressListenerRegistry
import app.progress.ProgressResponseBody
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@Module
class DownloadModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(progressListenerProvider: ProgressListenerRegistry): OkHttpClient = OkHttpClient()
        .newBuilder()
        .addInterceptor(CacheInterceptor(progressListenerProvider))
        .build()

    @Provides
    @Singleton
    fun provideCache(): ProgressListenerRegistry = ProgressListenerRegistry()

    // Wraps the response body so that a listener registered for the request URL gets progress updates.
    private class CacheInterceptor(private val progressListenerRegistry: ProgressListenerRegistry) : Interceptor {

        // The registry is looked up by the full URL string. A response with no body is returned as
        // it is, since there is nothing to wrap.
        override fun intercept(chain: Interceptor.Chain): Response = progressListenerRegistry.get(chain.request().url.toString())
            ?.let { progressListener ->
                chain.proceed(chain.request())
                    .run {
                        body?.let { body ->
                            newBuilder().body(ProgressResponseBody().wrap(body, progressListener)).build()
                        } ?: this
                    }
            } ?: chain.proceed(chain.request())
    }
}
