/*
 * Declares the per-screen Dagger subcomponent that injects OnboardingCompleteActivity, created
 * from App.applicationComponent in the activity's initViews.
 */
package com.pelrano.sensorsafe.ui.onboarding.complete

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [
        OnboardingCompleteActivityComponent.OnboardingCompleteActivityModule::class
    ]
)
interface OnboardingCompleteActivityComponent : Attachable<OnboardingCompleteActivity> {

    /**
     * Adds no bindings of its own and only passes the activity to BaseActivityModule.
     */
    @Module
    class OnboardingCompleteActivityModule(activity: OnboardingCompleteActivity) : BaseActivityModule<OnboardingCompleteActivity>(activity)
}
