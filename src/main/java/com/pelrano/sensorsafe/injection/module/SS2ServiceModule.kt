/*
 * Dagger module that maps an interface onto an existing singleton rather than constructing
 * anything.
 */
package com.pelrano.sensorsafe.injection.module

import app.ble.DeviceEventRecorder
import app.ble.SeatListener
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * SS2 (OBD dongle and chest clips) bindings: seat changes reported through [SeatListener] are
 * recorded as device events by the one [DeviceEventRecorder].
 */
@Module
class SS2ServiceModule {

    /**
     * Returns the recorder itself, so the listener and the recorder are one object.
     */
    @Provides
    @Singleton
    fun provideSeatListener(recorder: DeviceEventRecorder): SeatListener = recorder
}
