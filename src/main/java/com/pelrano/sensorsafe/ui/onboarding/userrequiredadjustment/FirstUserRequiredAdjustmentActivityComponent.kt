/*
 * Dagger subcomponent that injects FirstUserRequiredAdjustmentActivity; initViews builds it with
 * this module, which only hands the activity to BaseActivityModule and adds no bindings of its
 * own.
 */
package com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [FirstUserRequiredAdjustmentActivityComponent.FirstUserRequiredAdjustmentActivityModule::class])
interface FirstUserRequiredAdjustmentActivityComponent : Attachable<FirstUserRequiredAdjustmentActivity> {
    @dagger.Module
    class FirstUserRequiredAdjustmentActivityModule(
        activity: FirstUserRequiredAdjustmentActivity
    ) : BaseActivityModule<FirstUserRequiredAdjustmentActivity>(activity)
}
