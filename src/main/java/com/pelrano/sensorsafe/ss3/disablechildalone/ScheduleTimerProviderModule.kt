/*
 * Dagger module that exposes the injected RequestScheduler as the one app-wide RequestHandler, so
 * anything asking for the interface gets that instance.
 */
package com.pelrano.sensorsafe.ss3.disablechildalone

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.scheduling.RequestHandler
import app.scheduling.RequestScheduler

@Module
open class ScheduleTimerProviderModule {

    @Provides
    @Singleton
    open fun provideScheduleTimer(scheduleTimerProvider: RequestScheduler): RequestHandler =
        scheduleTimerProvider
}
