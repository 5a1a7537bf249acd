/*
 * Declares the Dagger subcomponent for the device detail screen, scoped with PerScreen. Its module
 * is built from the activity and a MAC address string, and it exposes that string to the graph
 * under the name "macAddress".
 */
package com.pelrano.sensorsafe.ui.devicedetail

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable
import javax.inject.Named

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [DeviceDetailActivityComponent.DeviceDetailActivityModule::class])
interface DeviceDetailActivityComponent : Attachable<DeviceDetailActivity> {

    @dagger.Module
    class DeviceDetailActivityModule(
        activity: DeviceDetailActivity,
        private val macAddress: String
    ) : BaseActivityModule<DeviceDetailActivity>(activity) {

        @Provides
        @Named("macAddress")
        fun provideMacAddress(): String {
            return macAddress
        }
    }
}
