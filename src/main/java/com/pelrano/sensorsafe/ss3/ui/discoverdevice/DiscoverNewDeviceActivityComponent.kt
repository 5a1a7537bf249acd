/*
 * A Dagger subcomponent, scoped per screen, that injects DiscoverNewDeviceActivity. Its nested
 * module passes the activity instance to BaseActivityModule.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [DiscoverNewDeviceActivityComponent.DiscoverNewDeviceActivityModule::class])
interface DiscoverNewDeviceActivityComponent : Attachable<DiscoverNewDeviceActivity> {
    @Module
    class DiscoverNewDeviceActivityModule(activity: DiscoverNewDeviceActivity) :
        BaseActivityModule<DiscoverNewDeviceActivity>(activity)
}
