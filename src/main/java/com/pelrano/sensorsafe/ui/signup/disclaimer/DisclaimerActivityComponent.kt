/*
 * Builds the disclaimer screen's injection graph around a module that wraps the activity instance;
 * the application component takes that module to create it.
 */
package com.pelrano.sensorsafe.ui.signup.disclaimer

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

/**
 * Subcomponent that injects the disclaimer screen; created by the application component in
 * initViews.
 */
@Subcomponent(modules = [DisclaimerActivityComponent.DisclaimerActivityModule::class])
interface DisclaimerActivityComponent : Attachable<DisclaimerActivity> {
    @Module
    class DisclaimerActivityModule(activity: DisclaimerActivity) :
        BaseActivityModule<DisclaimerActivity>(activity)
}
