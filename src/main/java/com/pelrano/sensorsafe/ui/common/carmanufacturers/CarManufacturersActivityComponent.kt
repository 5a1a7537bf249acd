/*
 * Dagger subcomponent that injects CarManufacturersActivity, built from a module holding that
 * activity instance.
 */
package com.pelrano.sensorsafe.ui.common.carmanufacturers

import app.di.base.Attachable
import app.di.session.BrandAdapter
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [CarManufacturersActivityComponent.CarManufacturersActivityModule::class])
interface CarManufacturersActivityComponent : Attachable<CarManufacturersActivity> {

    @Module
    class CarManufacturersActivityModule(
        activity: CarManufacturersActivity) : BaseActivityModule<CarManufacturersActivity>(activity) {

        /**
         * Binds the activity as BrandAdapter's click listener, so list clicks reach
         * onBrandClicked.
         */
        @Provides
        fun provideBrandListener(activity: CarManufacturersActivity): BrandAdapter.OnBrandClickListener = activity
    }
}
