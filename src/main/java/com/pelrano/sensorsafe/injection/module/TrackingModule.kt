/*
 * Builds the analytics pipeline: two TrackingClient singletons told apart by @Named, the
 * configured Mixpanel instance that the second one wraps, and a dispatcher that holds both in a
 * fixed order.
 */
package com.pelrano.sensorsafe.injection.module

import android.content.Context
import app.firstrun.FirstRunTracker
import app.tracking.DebugTrackingClient
import app.tracking.MixpanelSetup
import app.tracking.MixpanelTrackingClient
import app.tracking.TrackingClient
import app.tracking.TrackingDispatcher
import clock.Clock2
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pelrano.sensorsafe.injection.qualifier.MixpanelToken
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Analytics: a debug client that logs each event and the Mixpanel client; the dispatcher sends
 * every event to both, the debug client first.
 */
@Module
class TrackingModule {

    /**
     * Needs no dependencies; the name keeps it apart from the Mixpanel client, which has the same
     * type.
     */
    @Provides
    @Singleton
    @Named("debugTrackingClient")
    fun provideTrackingClient(): TrackingClient = DebugTrackingClient()

    /**
     * Mixpanel under the project token, identified by the stored anonymous device id.
     */
    @Provides
    @Singleton
    fun b(context: Context, trackingStore: Clock2, @MixpanelToken token: String): MixpanelAPI =
        MixpanelAPI.getInstance(context, token, false).also { mixpanel ->
            MixpanelSetup.configure(mixpanel, trackingStore, context, false)
        }

    /**
     * Wraps the singleton Mixpanel instance from b with the app's package name and the first-run
     * tracker.
     */
    @Provides
    @Singleton
    @Named("mixpanelTrackingClient")
    fun c(mixpanel: MixpanelAPI, context: Context, firstRunTracker: FirstRunTracker): TrackingClient =
        MixpanelTrackingClient(mixpanel, context.packageName, firstRunTracker)

    /**
     * Both providers are resolved at once, so both clients exist by the time the dispatcher is
     * built; the list order is the order handed to the dispatcher.
     */
    @Provides
    @Singleton
    fun d(
        @Named("debugTrackingClient") first: Provider<TrackingClient>,
        @Named("mixpanelTrackingClient") second: Provider<TrackingClient>
    ): TrackingDispatcher = TrackingDispatcher(listOf(first.get(), second.get()))
}
