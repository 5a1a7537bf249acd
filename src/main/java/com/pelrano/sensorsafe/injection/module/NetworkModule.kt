/*
 * Builds one OkHttpClient whose application interceptors run in the order they are added: auth,
 * time zone, language, user agent, then logging, the innermost. The authenticator runs below all
 * of them, inside OkHttp's retry step, so a retried request is not passed through the interceptors
 * again. It reuses the headers they already set, replacing only Authorization. The Apollo client
 * sends every GraphQL call through this client.
 */
package com.pelrano.sensorsafe.injection.module

import android.content.Context
import app.device3.ForcedLogoutHandler
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.injection.qualifier.BaseOkHttpClient
import com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl
import dagger.Module
import dagger.Provides
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import timber.log.Timber
import user.CareeUserManager

/**
 * The app's own HTTP stack for the GraphQL (front API) server: five interceptors (logging,
 * time zone, user agent, language and the signed-in user's token), a token authenticator and the
 * Apollo client on top. The account SDK builds its own client for the account server.
 */
@Module
class NetworkModule {

    /**
     * Logs each call's method, URL and response code with its duration.
     */
    @Provides
    @Singleton
    @Named("loggingInterceptor")
    fun provideFirstInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // nanoTime is monotonic, so the measured duration is not upset by wall-clock changes.
        val startNs = System.nanoTime()
        // As the innermost interceptor, the timing covers the network exchange and any
        // authenticator retry; the code logged is that of the final response.
        val response = chain.proceed(request)
        Timber.d(
            "%s %s -> %d (%d ms)", request.method, request.url, response.code,
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        )
        // The response is passed back unchanged; logging never alters the call.
        response
    }

    /**
     * Tells the server the phone's time zone, so dates it formats match the user's clock.
     */
    @Provides
    @Singleton
    @Named("timezoneInterceptor")
    fun provideSecondInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header(TIMEZONE_HEADER, TimeZone.getDefault().id).build())
    }

    /**
     * header() replaces any existing User-Agent rather than adding a second one.
     */
    @Provides
    @Singleton
    @Named("userAgentInterceptor")
    fun provideThirdInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header(USER_AGENT_HEADER, USER_AGENT).build())
    }

    /**
     * Signs each call with the signed-in user's access token; signed out, the call goes as it is.
     * A call that already has an Authorization header keeps it.
     */
    @Provides
    @Singleton
    @Named("authInterceptor")
    fun h(careeUserManager: CareeUserManager): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // token is null when there is no user or the user has no token.
        val token = careeUserManager.getCurrentUser()?.token?.accessToken
        // An existing Authorization header is kept as it is, and a request without a token is sent
        // unsigned.
        if (token == null || request.header(AUTHORIZATION_HEADER) != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header(AUTHORIZATION_HEADER, "Bearer $token").build())
        }
    }

    /**
     * Asks for answers in the language of the app's current configuration.
     */
    @Provides
    @Singleton
    @Named("languageInterceptor")
    fun j(context: Context): Interceptor = Interceptor { chain ->
        val locale = context.resources.configuration.locales[0]
        // locales[0] is the preferred locale; for example, German in Germany is sent as "de-DE".
        chain.proceed(chain.request().newBuilder().header(LANGUAGE_HEADER, locale.toLanguageTag()).build())
    }

    /**
     * On a 401: when the account SDK has meanwhile stored a new token, the call is repeated once
     * with it; otherwise the session is no longer valid, so the user is logged out (and the app
     * restarted) and the call gives up.
     */
    @Provides
    @Singleton
    @Named("networkModuleTokenAuthenticator")
    fun provideCareeNetworkConfig(
        careeSession: CareeUserManager,
        forcedLogoutHandler: ForcedLogoutHandler
    ): Authenticator = Authenticator { _, response ->
        val sentToken = response.request.header(AUTHORIZATION_HEADER)?.removePrefix("Bearer ")
        // Reads the stored token at the moment of the 401, which may differ from the one sent.
        val currentToken = careeSession.getCurrentUser()?.token?.accessToken
        // priorResponse is null only on the first 401, so each call is retried at most once. For
        // example, sent "abc" with "xyz" now stored gives a retry with "xyz"; a second 401 goes to
        // logout.
        if (response.priorResponse == null && currentToken != null && currentToken != sentToken) {
            response.request.newBuilder().header(AUTHORIZATION_HEADER, "Bearer $currentToken").build()
        } else {
            // This is also reached when the stored token equals the one sent, meaning no new token
            // was stored in between.
            forcedLogoutHandler.logoutIfInvalid()
            // Returning null stops retrying, so the caller receives the 401 response.
            null
        }
    }

    /**
     * Each of the four timeouts is 20 seconds. The call timeout limits the whole call, including
     * any retry made by the authenticator.
     */
    @Provides
    @Singleton
    @BaseOkHttpClient
    fun provideBaseOkHttpClient(
        @Named("loggingInterceptor") loggingInterceptor: Interceptor,
        @Named("timezoneInterceptor") timezoneInterceptor: Interceptor,
        @Named("userAgentInterceptor") userAgentInterceptor: Interceptor,
        @Named("authInterceptor") authInterceptor: Interceptor,
        @Named("languageInterceptor") languageInterceptor: Interceptor,
        @Named("networkModuleTokenAuthenticator") authenticator: Authenticator
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(timezoneInterceptor)
        .addInterceptor(languageInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(authenticator)
        .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * Apollo sends requests to the front API URL through the base client, so every GraphQL request
     * gets the headers and the token handling above.
     */
    @Provides
    @Singleton
    fun g(@BaseOkHttpClient client: OkHttpClient, @FrontApiUrl url: String): ApolloClient =
        ApolloClient.builder()
            .okHttpClient(client)
            .serverUrl(url)
            .build()

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val TIMEZONE_HEADER = "Time-Zone"
        const val LANGUAGE_HEADER = "Accept-Language"
        const val USER_AGENT_HEADER = "User-Agent"
        const val USER_AGENT = "SensorSafe-Android"
        const val TIMEOUT_SECONDS = 20L
    }
}
