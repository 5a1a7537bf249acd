/*
 * Dagger subcomponent for injecting UserRequiredAdjustmentActivity. Its module takes the activity
 * and passes it to BaseActivityModule. The application component creates it from the activity's
 * initViews.
 */
package com.pelrano.sensorsafe.ui.userrequiredadjustment

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [UserRequiredAdjustmentActivityComponent.UserRequiredAdjustmentActivityModule::class])
interface UserRequiredAdjustmentActivityComponent :
    Attachable<UserRequiredAdjustmentActivity> {
    @Module
    class UserRequiredAdjustmentActivityModule(activity: UserRequiredAdjustmentActivity) :
        BaseActivityModule<UserRequiredAdjustmentActivity>(activity)
}
