/*
 * Exposes the analytics dispatcher as the request-dispatcher interface, kept as a single instance
 * within the component that installs this module.
 */
package com.pelrano.sensorsafe.ss3.tracking

import dagger.Module
import dagger.Provides
import app.di.tracking.AnalyticsDispatcher
import app.di.tracking.RequestDispatcher
import javax.inject.Singleton

@Module
class DeviceTrackingProcessorModule {
    @Provides
    @Singleton
    fun provideDeviceTrackingProcessor(
        deviceTrackingProcessor: AnalyticsDispatcher
    ): RequestDispatcher = deviceTrackingProcessor
}
