/*
 * Provides Firebase Analytics and Remote Config as app-wide singletons, both taken from Firebase's
 * own shared instances.
 */
package com.pelrano.sensorsafe.injection.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Firebase Analytics and Remote Config; both need FirebaseApp initialised first (App.onCreate).
 */
@Module
class FirebaseModule {

    /**
     * Uses the injected application context.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * getInstance() without arguments uses the default FirebaseApp.
     */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
