package com.pelrano.sensorsafe.ss3.api

import app.schedulers.a_2
import dagger.Module
import dagger.Provides
import app.factory.api.RxApiSchedulers
import app.factory.api.SubscriptionHandler
import app.factory.api.SubscriptionManager
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import mi.w_2
import mi.z_2
import app.apollo.b_2

/**
 * Dagger module that builds the HTTP client and the API client on top of it; methods are open so
 * they can be overridden.
 */
@Module
open class ApiExecutorModule {

    @Provides
    @Singleton
    open fun provideRetrofit(okHttpClient: z_2, url: String): b_2 = b_2.a()
        .e(okHttpClient)
        .f(url)
        .b()

    /**
     * Interceptors are added in this order, so the logging interceptor sees each request after
     * auth, timezone and language have run; all four timeouts are 20 seconds.
     */
    @Provides
    @Singleton
    open fun provideOkHttpClient(
        @Named("loggingInterceptor") loggingInterceptor: w_2,
        @Named("authInterceptor") authInterceptor: w_2,
        @Named("timezoneInterceptor") timezoneInterceptor: w_2,
        @Named("languageInterceptor") languageInterceptor: w_2,
        @Named("networkModuleTokenAuthenticator") tokenAuthenticator: mi.b_2
    ): z_2 = z_2.a_2()
        .a(authInterceptor)
        .a(timezoneInterceptor)
        .a(languageInterceptor)
        .a(loggingInterceptor)
        .b(tokenAuthenticator)
        .e(20, TimeUnit.SECONDS)
        .K(20, TimeUnit.SECONDS)
        .R(20, TimeUnit.SECONDS)
        .f(20, TimeUnit.SECONDS)
        .c()

    @Singleton
    @Provides
    open fun provideRequestExecutor(apiRequestExecutor: SubscriptionManager): SubscriptionHandler = apiRequestExecutor

    /**
     * Not a singleton, so each injection gets a new RxApiSchedulers instance.
     */
    @Provides
    open fun provideSchedulers(): RxApiSchedulers = RxApiSchedulers(a_2.c(), a_2.a())

}
