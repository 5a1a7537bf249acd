/*
 * Dagger subcomponent, scoped per screen, that injects SeatCustomizationActivity and carries the
 * seat's MAC address and product info from the intent into the graph. The MAC address is bound as
 * an unqualified String, so any plain String request in this subcomponent receives it.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization

import app.factories.ProductInfo as SeatProduct
import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [SeatCustomizationActivityComponent.SeatCustomizationActivityModule::class])
interface SeatCustomizationActivityComponent : Attachable<SeatCustomizationActivity> {

    @Module
    class SeatCustomizationActivityModule(
        activity: SeatCustomizationActivity,
        private val seatMacAddress: String,
        private val productInfo: SeatProduct
    ) : BaseActivityModule<SeatCustomizationActivity>(activity) {

        @Provides
        fun provideSeatMacAddress() = seatMacAddress

        @Provides
        fun provideProductInfo() = productInfo
    }
}
