/*
 * Declares the Dagger subcomponent that injects DeviceDetailCarTypeActivity. Its module is built
 * from the activity and a possibly null SensorDevice, and the module declares no provider methods.
 */
package com.pelrano.sensorsafe.ui.devicedetail

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [DeviceDetailCarTypeActivityComponent.CarTypeActivityModule::class])
interface DeviceDetailCarTypeActivityComponent : Attachable<DeviceDetailCarTypeActivity> {
    @dagger.Module
    class CarTypeActivityModule(
        activity: DeviceDetailCarTypeActivity,
        private var device: SensorDevice?
    ) : BaseActivityModule<DeviceDetailCarTypeActivity>(activity)
}
