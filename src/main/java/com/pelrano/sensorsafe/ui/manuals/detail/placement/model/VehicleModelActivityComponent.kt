/*
 * Dagger subcomponent, scoped per screen, that injects VehicleModelActivity; its module passes the
 * activity instance to BaseActivityModule.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.model

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@PerScreen
@Subcomponent(modules = [VehicleModelActivityComponent.ModelActivityModule::class])
interface VehicleModelActivityComponent : Attachable<VehicleModelActivity> {

    @Module
    class ModelActivityModule(activityVehicle: VehicleModelActivity) :
        BaseActivityModule<VehicleModelActivity>(activityVehicle)
}
