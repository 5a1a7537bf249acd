/*
 * Dagger subcomponent that injects VehicleBrandActivity. Its module binds the activity as the
 * brand click listener, so anything in this graph that asks for that listener receives the
 * activity. Row taps then reach onBrandClicked, which forwards them to the presenter.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.brand

import app.di.session.BrandAdapter.OnBrandClickListener as BrandView
import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [VehicleBrandActivityComponent.BrandActivityModule::class])
interface VehicleBrandActivityComponent : Attachable<VehicleBrandActivity> {

    @Module
    class BrandActivityModule(activityVehicle: VehicleBrandActivity) :
        BaseActivityModule<VehicleBrandActivity>(activityVehicle) {

        /**
         * The parameter is resolved from the graph, so this provider relies on
         * VehicleBrandActivity itself being bound here.
         */
        @Provides
        fun provideBrandView(activityVehicle: VehicleBrandActivity): BrandView {
            return activityVehicle
        }

    }
}
