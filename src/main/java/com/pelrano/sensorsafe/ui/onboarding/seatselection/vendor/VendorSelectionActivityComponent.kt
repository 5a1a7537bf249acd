/*
 * Defines the Dagger subcomponent that injects VendorSelectionActivity. Its module hands the
 * activity to BaseActivityModule and binds the clip MAC address and sensor series captured from
 * the intent. Because the MAC is bound as a plain unqualified String, it must stay the only String
 * binding visible in this graph.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable
import app.seat.SensorSeries

@Subcomponent(modules = [VendorSelectionActivityComponent.ManufacturerSelectionActivityModule::class])
interface VendorSelectionActivityComponent : Attachable<VendorSelectionActivity> {

    @Module
    class ManufacturerSelectionActivityModule(
        activity: VendorSelectionActivity,
        private val clipMacAddress: String,
        private val deviceType: SensorSeries
    ) : BaseActivityModule<VendorSelectionActivity>(activity) {

        @Provides
        fun provideClipMacAddress(): String = clipMacAddress

        @Provides
        fun provideDeviceType(): SensorSeries = deviceType
    }
}
