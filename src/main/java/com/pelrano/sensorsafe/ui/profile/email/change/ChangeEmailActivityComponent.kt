/*
 * Dagger subcomponent for the change-email screen; its module wraps the activity through
 * BaseActivityModule, and ChangeEmailActivity.initViews builds it and injects the activity.
 */
package com.pelrano.sensorsafe.ui.profile.email.change

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@Subcomponent(modules = [ChangeEmailActivityComponent.ChangeEmailActivityModule::class])
interface ChangeEmailActivityComponent : Attachable<ChangeEmailActivity> {
    @Module()
    class ChangeEmailActivityModule(activity: ChangeEmailActivity) : BaseActivityModule<ChangeEmailActivity>(activity)
}
