/*
 * Pairs the first sign-up step with a module constructed from that activity instance; the
 * component injects the presenter and error dialog helper fields.
 */
package com.pelrano.sensorsafe.ui.signup.step1

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

/**
 * Subcomponent that injects the first sign-up step; created by the application component in
 * initViews.
 */
@Subcomponent(modules = [CreateAccountStep1ActivityComponent.CreateAccountStep1ActivityModule::class])
interface CreateAccountStep1ActivityComponent : Attachable<CreateAccountStep1Activity> {
    @Module
    class CreateAccountStep1ActivityModule(activity: CreateAccountStep1Activity) :
        BaseActivityModule<CreateAccountStep1Activity>(activity)
}
