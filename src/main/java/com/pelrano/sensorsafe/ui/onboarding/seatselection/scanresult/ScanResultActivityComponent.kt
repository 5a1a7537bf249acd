/*
 * Builds the dependency graph for ScanResultActivity. Its module exposes the barcode number, the
 * clip MAC address and the sensor series from the launch intent. Because the first two are both
 * Strings, each carries its own qualifier, and an injection site must use the matching qualifier
 * to get the right value.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import com.pelrano.sensorsafe.injection.qualifier.BarCodeNumber
import com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable
import app.seat.SensorSeries

@Subcomponent(
    modules = [
        ScanResultActivityComponent.ScanResultActivityModule::class
    ]
)
interface ScanResultActivityComponent : Attachable<ScanResultActivity> {

    @Module
    class ScanResultActivityModule(
        activity: ScanResultActivity,
        private val barcodeNumber: String,
        private val calraZoMacAddress: String,
        private val deviceType: SensorSeries
    ) : BaseActivityModule<ScanResultActivity>(activity) {

        /**
         * Without the BarCodeNumber qualifier, this String binding would clash with the MAC
         * address binding below.
         */
        @Provides
        @BarCodeNumber
        fun provideBarcodeNumber(): String = barcodeNumber

        /**
         * The value comes from the "mac" intent extra, which is exposed here under the
         * ClipMacAddress qualifier.
         */
        @Provides
        @ClipMacAddress
        fun provideCalraZoMacAddress(): String = calraZoMacAddress

        /**
         * SensorSeries has a single unqualified binding, so any SensorSeries injected in this
         * graph gets the series from the intent.
         */
        @Provides
        fun provideDeviceType(): SensorSeries = deviceType
    }
}
