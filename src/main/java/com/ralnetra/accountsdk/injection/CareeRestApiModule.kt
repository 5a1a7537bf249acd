/*
 * Provides the singleton networking stack for the account SDK. One OkHttpClient, unless the
 * options supply their own, backs both an Apollo GraphQL client aimed at the front API URL and a
 * Retrofit instance aimed at the account API URL. Three REST service interfaces are created from
 * that Retrofit instance. The built client adds the header interceptor and a named Authenticator
 * that delegates to CareeSettings and swallows its exceptions. Gson writes nulls and uses
 * underscore field names.
 */
package com.ralnetra.accountsdk.injection

import com.apollographql.apollo.ApolloClient
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import com.ralnetra.accountsdk.rest.endpoints.AuthRestServiceApi
import com.ralnetra.accountsdk.rest.endpoints.CountriesRestServiceApi
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import app.config.ClientConfig
import app.config.CareeUserManagerOptions
import interceptor.CareeConfig
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import authenticator.CareeSettings
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CareeRestApiModule {

    @Provides
    @Singleton
    fun provideApolloClient(
        serverConfig: ClientConfig,
        okHttpClient: OkHttpClient
    ): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(serverConfig.frontApiUrl)
            .okHttpClient(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideGson() =
        GsonBuilder()
            .serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        options: CareeUserManagerOptions,
        headerInterceptor: CareeConfig,
        @Named("restApiModuleTokenAuthenticator") tokenAuthenticator: Authenticator
    ): OkHttpClient {
        // A client supplied through the options is returned as is, so the 20-second timeouts, the
        // interceptor and the authenticator below apply only to the client built here.
        return options.okHttpClient
            ?: OkHttpClient
                .Builder()
                .readTimeout(20L, TimeUnit.SECONDS)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .authenticator(tokenAuthenticator)
                .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        serverConfig: ClientConfig,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverConfig.accountApiUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Returning null tells OkHttp to stop retrying the auth challenge and hand the response back
     * to the caller, so any exception from CareeSettings ends in that outcome instead of
     * propagating.
     */
    private fun authenticate(
        tokenAuthenticator: CareeSettings,
        route: Route?,
        response: Response
    ): Request? {
        return try {
            tokenAuthenticator.authenticate(route, response)
        } catch (e: Exception) {
            null
        }
    }

    @Provides
    @Singleton
    fun provideAccountRestService(retrofit: Retrofit) =
        retrofit.create(AccountRestServiceApi::class.java)

    @Provides
    @Singleton
    fun provideCountriesRestService(retrofit: Retrofit) =
        retrofit.create(CountriesRestServiceApi::class.java)

    @Provides
    @Singleton
    fun provideAuthRestService(retrofit: Retrofit) =
        retrofit.create(AuthRestServiceApi::class.java)

    @Provides
    @Singleton
    @Named("restApiModuleTokenAuthenticator")
    fun provideTokenAuthenticator(tokenAuthenticator: CareeSettings): Authenticator =
        Authenticator { route, response -> authenticate(tokenAuthenticator, route, response) }
}
