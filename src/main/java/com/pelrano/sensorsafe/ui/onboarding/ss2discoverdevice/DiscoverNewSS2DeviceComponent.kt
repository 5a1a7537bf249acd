package com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

/**
 * Activity component for DiscoverNewSS2DeviceActivity screen
 */
@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [DiscoverNewSS2DeviceComponent.DiscoverNewSS2DeviceActivityModule::class])
interface DiscoverNewSS2DeviceComponent : Attachable<DiscoverNewSS2DeviceActivity> {

    /**
     * Required module for the activity
     */
    @Module
    class DiscoverNewSS2DeviceActivityModule(activity: DiscoverNewSS2DeviceActivity) : BaseActivityModule<DiscoverNewSS2DeviceActivity>(activity)
}
