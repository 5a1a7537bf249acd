/*
 * Each provider reads its value through setting, and being @Singleton, reads it once per
 * component. A system property changed after its first injection is therefore not seen.
 */
package com.pelrano.sensorsafe.injection.module

import com.pelrano.sensorsafe.injection.qualifier.AccountApiUrl
import com.pelrano.sensorsafe.injection.qualifier.FirebaseProjectId
import com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl
import com.pelrano.sensorsafe.injection.qualifier.MixpanelToken
import com.pelrano.sensorsafe.injection.qualifier.ShowFeaturedTab
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The build flavour's settings: where the account REST server and the GraphQL server are, the
 * client id, and the analytics and Firebase project values. Each is a system property with a
 * default on this machine's loopback (the stand-in servers, standin.StandIns), so runs and tests
 * can point the app at the ports their servers got:
 * `sensorsafe.accountApiUrl` (default http://127.0.0.1:8081/), `sensorsafe.frontApiUrl`
 * (default http://127.0.0.1:8082/graphql), `sensorsafe.clientId`, `sensorsafe.mixpanelToken`,
 * `sensorsafe.firebaseProjectId`, `sensorsafe.showFeaturedTab`.
 */
@Module
class FlavorModule {

    /**
     * The key is a public constant, so other code can set the same property by name.
     */
    @Provides
    @Singleton
    @AccountApiUrl
    fun provideAccountApiUrl(): String = setting(ACCOUNT_API_URL, "http://127.0.0.1:8081/")

    /**
     * Also keyed by a public constant, like the account URL.
     */
    @Provides
    @Singleton
    @FrontApiUrl
    fun provideFrontApiUrl(): String = setting(FRONT_API_URL, "http://127.0.0.1:8082/graphql")

    /**
     * The service graph's account server address (its Caree config), the same server as
     * [provideAccountApiUrl].
     */
    @Provides
    @Singleton
    @Named("baseUrl")
    fun provideBaseUrl(): String = provideAccountApiUrl()

    /**
     * The app's client id at the account server; matches res string caree_client_id.
     */
    @Provides
    @Singleton
    @Named("clientId")
    fun provideClientId(): String = setting("sensorsafe.clientId", "sensorsafe-android")

    /**
     * The default is used when the property is absent or blank.
     */
    @Provides
    @Singleton
    @MixpanelToken
    fun provideMixpanelToken(): String = setting("sensorsafe.mixpanelToken", "sensorsafe-local-token")

    /**
     * The service process's analytics token: the same Mixpanel project as the app's.
     */
    @Provides
    @Singleton
    @Named("trackingToken")
    fun provideTrackingToken(): String = provideMixpanelToken()

    /**
     * Matches res string project_id, the Firebase options' project.
     */
    @Provides
    @Singleton
    @FirebaseProjectId
    fun provideFirebaseProjectId(): String = setting("sensorsafe.firebaseProjectId", "sensorsafe-local")

    /**
     * toBoolean is true only for "true" in any case, so a value of "yes" or "1" turns the tab off.
     */
    @Provides
    @Singleton
    @ShowFeaturedTab
    fun provideShowFeaturedTab(): Boolean = setting("sensorsafe.showFeaturedTab", "true").toBoolean()

    /**
     * A blank value counts as unset: a property of "  " falls back to the default.
     */
    private fun setting(name: String, default: String): String =
        System.getProperty(name)?.takeIf { it.isNotBlank() } ?: default

    /**
     * Only these two keys are named constants; the other keys are written inline in their
     * providers.
     */
    companion object {
        const val ACCOUNT_API_URL = "sensorsafe.accountApiUrl"
        const val FRONT_API_URL = "sensorsafe.frontApiUrl"
    }
}
