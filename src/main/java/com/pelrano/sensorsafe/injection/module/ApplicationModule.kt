/*
 * Builds the app-wide singletons from the one Application passed in. The context provider e feeds
 * the alarm manager, notification manager and preferences providers. The basic Gson c feeds the
 * derived app Gson f. Because every binding is @Singleton, each object is created once per
 * component and then shared.
 */
package com.pelrano.sensorsafe.injection.module

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.di.core.FeedbackStorage
import app.di.core.PreferencesFeedbackStorage
import app.vehicles.VehiclesDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelrano.sensorsafe.data.model.db.Vehicles
import com.pelrano.sensorsafe.injection.qualifier.BasicGson
import dagger.Module
import dagger.Provides
import java.time.Clock
import javax.inject.Singleton
import preferences.PreferencesSource

/**
 * Application-wide bindings built from the Application object: the context, the system services,
 * the clock, Gson and the app's preferences. The short method names are the ones the factories in
 * app.injection.factories call.
 */
@Module
class ApplicationModule(private val application: Application) {

    /**
     * Casts the system service lookup to AlarmManager; the context comes from e.
     */
    @Provides
    @Singleton
    fun a(context: Context): AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Provides
    @Singleton
    fun b(): Application = application

    /**
     * The plain Gson the derived one is built from.
     */
    @Provides
    @Singleton
    @BasicGson
    fun c(): Gson = Gson()

    /**
     * Uses the device's default time zone, read when the clock is first created.
     */
    @Provides
    @Singleton
    fun d(): Clock = Clock.systemDefaultZone()

    /**
     * The application context, not an activity, so singletons that keep it never hold a screen
     * alive.
     */
    @Provides
    @Singleton
    fun e(): Context = application.applicationContext

    /**
     * The app's Gson: the basic one plus the adapter that reads a JSON array of vehicles as
     * [Vehicles].
     */
    @Provides
    @Singleton
    fun f(@BasicGson gson: Gson): Gson = GsonBuilder()
        .registerTypeAdapter(Vehicles::class.java, VehiclesDeserializer(gson))
        .create()

    /**
     * Built once from the application context.
     */
    @Provides
    @Singleton
    fun g(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Binds the FeedbackStorage interface to its preferences-backed implementation, so whoever
     * asks for the interface gets that one instance.
     */
    @Provides
    @Singleton
    fun h(storage: PreferencesFeedbackStorage): FeedbackStorage = storage

    /**
     * One PreferencesSource for the whole app, over the application context.
     */
    @Provides
    @Singleton
    fun i(context: Context): PreferencesSource = PreferencesSource(context)
}
