/*
 * Dagger module that builds the network stack as app-wide singletons. It creates an OkHttpClient
 * with four interceptors, a token authenticator and 20-second timeouts, then builds an Apollo
 * GraphQL client on that client, pointed at the front API URL. It also binds SubscriptionManager
 * as the SubscriptionHandler and supplies Rx schedulers for I/O and computation work.
 */
package com.pelrano.sensorsafe.ss3.api

import io.reactivex.schedulers.Schedulers
import dagger.Module
import dagger.Provides
import app.factory.api.RxApiSchedulers
import app.factory.api.SubscriptionHandler
import app.factory.api.SubscriptionManager
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl

@Module
open class ApiExecutorModule {

    /**
     * Despite the method name, this returns an Apollo client; it reuses the singleton
     * OkHttpClient, so every GraphQL call passes through the same interceptors and authenticator.
     */
    @Provides
    @Singleton
    open fun provideRetrofit(okHttpClient: OkHttpClient, @FrontApiUrl url: String): ApolloClient = ApolloClient.builder()
        .okHttpClient(okHttpClient)
        .serverUrl(url)
        .build()

    /**
     * Interceptors run in the order added: auth, timezone, language, then logging. Logging runs
     * last, so it sees the headers the other three add. OkHttp calls the authenticator when a
     * server replies 401. The call timeout caps the whole call at 20 seconds on top of the
     * per-phase limits.
     */
    @Provides
    @Singleton
    open fun provideOkHttpClient(
        @Named("loggingInterceptor") loggingInterceptor: Interceptor,
        @Named("authInterceptor") authInterceptor: Interceptor,
        @Named("timezoneInterceptor") timezoneInterceptor: Interceptor,
        @Named("languageInterceptor") languageInterceptor: Interceptor,
        @Named("networkModuleTokenAuthenticator") tokenAuthenticator: okhttp3.Authenticator
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(timezoneInterceptor)
        .addInterceptor(languageInterceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(tokenAuthenticator)
        .callTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(20, TimeUnit.SECONDS)
        .build()

    @Singleton
    @Provides
    open fun provideRequestExecutor(apiRequestExecutor: SubscriptionManager): SubscriptionHandler = apiRequestExecutor

    @Provides
    open fun provideSchedulers(): RxApiSchedulers = RxApiSchedulers(Schedulers.io(), Schedulers.computation())

}
