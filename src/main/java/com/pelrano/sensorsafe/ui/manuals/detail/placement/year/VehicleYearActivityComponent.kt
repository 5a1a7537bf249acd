/*
 * Per-screen Dagger subcomponent that injects VehicleYearActivity; its module hands the activity
 * to BaseActivityModule, the same way the model screen's component does.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.year

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@PerScreen
@Subcomponent(modules = [VehicleYearActivityComponent.ModelYearActivityModule::class])
interface VehicleYearActivityComponent : Attachable<VehicleYearActivity> {

    @Module
    class ModelYearActivityModule(activityVehicle: VehicleYearActivity) :
        BaseActivityModule<VehicleYearActivity>(activityVehicle)
}
