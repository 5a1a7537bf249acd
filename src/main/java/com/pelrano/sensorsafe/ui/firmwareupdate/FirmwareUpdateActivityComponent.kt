/*
 * Dagger subcomponent, scoped with PerScreen, that injects FirmwareUpdateActivity with values
 * taken from its launching intent; initViews builds the module from the extras and then calls
 * inject.
 */
package com.pelrano.sensorsafe.ui.firmwareupdate

import android.content.Intent

import app.di.base.Attachable

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [
        FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule::class
    ]
)
interface FirmwareUpdateActivityComponent : Attachable<FirmwareUpdateActivity> {

    /**
     * Each provider returns what the constructor received, so the graph sees the same firmware,
     * device and nullable next intent that initViews read; the activity itself goes to
     * BaseActivityModule.
     */
    @Module
    class FirmwareUpdateActivityModule(
        activity: FirmwareUpdateActivity,
        private val firmware: Firmware,
        private val sensorDevice: SensorDevice,
        private val nextActivityIntent: Intent?
    ) : BaseActivityModule<FirmwareUpdateActivity>(activity) {

        @Provides
        fun getFirmware(): Firmware = firmware

        @Provides
        fun getSensorDevice(): SensorDevice = sensorDevice

        @Provides
        fun getNextActivityIntent(): Intent? = nextActivityIntent
    }
}
