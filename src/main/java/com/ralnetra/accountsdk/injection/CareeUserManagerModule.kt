/*
 * Exposes the server config and options given at construction as singletons. It also provides the
 * options' loginTracker as a nullable AccountDetailsListener, which is null when the options carry
 * none.
 */
package com.ralnetra.accountsdk.injection

import dagger.Module
import dagger.Provides
import app.config.ClientConfig
import app.config.CareeUserManagerOptions
import obraria.AccountDetailsListener
import javax.inject.Singleton

@Module
class CareeUserManagerModule(
    private val serverConfig: ClientConfig,
    private val options: CareeUserManagerOptions
) {

    @Provides
    @Singleton
    fun provideOptions() = options

    @Singleton
    @Provides
    fun provideServerConfig() = serverConfig

    @Singleton
    @Provides
    fun provideUserConfig(): AccountDetailsListener? = options.loginTracker
}
