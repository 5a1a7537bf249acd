/*
 * Dagger subcomponent, scoped per screen, that injects TypeSelectionActivity and exposes its
 * vendor slug, clip MAC address and device type from the intent to the graph.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.type

import app.di.base.Attachable
import app.seat.SensorSeries
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress
import com.pelrano.sensorsafe.injection.qualifier.VendorSlug
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@PerScreen
@Subcomponent(modules = [TypeSelectionActivityComponent.TypeSelectionActivityModule::class])
interface TypeSelectionActivityComponent : Attachable<TypeSelectionActivity> {

    @Module
    class TypeSelectionActivityModule(
        activity: TypeSelectionActivity,
        private val vendorSlug: String,
        private val clipMacAddress: String,
        private val deviceType: SensorSeries
    ) : BaseActivityModule<TypeSelectionActivity>(activity) {

        @Provides
        @VendorSlug
        fun provideVendorSlug() = vendorSlug

        @Provides
        fun provideDeviceType() = deviceType

        @Provides
        @ClipMacAddress
        fun provideClipMacAddress() = clipMacAddress
    }
}
