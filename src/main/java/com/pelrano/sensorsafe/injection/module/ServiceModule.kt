/*
 * Supplies the service process's Dagger graph with platform objects, all derived from the Service
 * passed to the constructor. Its application context feeds each system-service lookup, the
 * feedback store and the preferences. The singleton-scoped ones are created once per graph.
 */
package com.pelrano.sensorsafe.injection.module

import android.app.AlarmManager
import android.app.Service
import android.content.Context
import android.media.AudioManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import app.di.core.FeedbackStorage
import app.di.core.PreferencesFeedbackStorage
import dagger.Module
import dagger.Provides
import java.time.Clock
import javax.inject.Singleton
import preferences.PreferencesSource

/**
 * The Bluetooth service's counterpart of [ApplicationModule]: the context, the system services,
 * the clock and the preferences, built from the running service. The service graph
 * (app.di.DaggerServiceComponent) requires this module; it has no default.
 */
@Module
class ServiceModule(private val service: Service) {

    /**
     * Unscoped but cheap: the application context, not the service itself, so singletons that keep
     * it hold no reference to the service.
     */
    @Provides
    fun provideApplicationContext(): Context = service.applicationContext

    /**
     * Exposes the preferences-backed implementation under the interface, one instance per graph.
     */
    @Provides
    @Singleton
    fun provideFeedbackStorage(storage: PreferencesFeedbackStorage): FeedbackStorage = storage

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    @Provides
    @Singleton
    fun providePowerManager(context: Context): PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @Provides
    @Singleton
    fun provideAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Provides
    @Singleton
    fun provideAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * System clock in the device's default zone, injected so that time-dependent code reads it
     * from one place.
     */
    @Provides
    @Singleton
    fun provideClock(): Clock = Clock.systemDefaultZone()

    /**
     * The same multiprocess preferences the app process reads, so settings written by the screens
     * are seen by the service.
     */
    @Provides
    @Singleton
    fun provideMultiprocessPreferences(context: Context): PreferencesSource = PreferencesSource(context)
}
