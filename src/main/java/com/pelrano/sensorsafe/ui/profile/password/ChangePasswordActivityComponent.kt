/*
 * Dagger subcomponent for the change-password screen; its module wraps the activity through
 * BaseActivityModule, and ChangePasswordActivity.initViews builds it to inject the activity.
 */
package com.pelrano.sensorsafe.ui.profile.password

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@Subcomponent(modules = [ChangePasswordActivityComponent.ChangePasswordActivityModule::class])
interface ChangePasswordActivityComponent : Attachable< ChangePasswordActivity> {
    @Module()
    class ChangePasswordActivityModule(activity: ChangePasswordActivity) : BaseActivityModule<ChangePasswordActivity>(activity)
}
