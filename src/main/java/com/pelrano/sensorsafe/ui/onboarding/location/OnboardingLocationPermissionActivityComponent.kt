/*
 * Declares the Dagger subcomponent that injects OnboardingLocationPermissionActivity, whose module
 * passes the activity to BaseActivityModule. Unlike the buckle-clip component, it carries no
 * PerScreen scope annotation.
 */
package com.pelrano.sensorsafe.ui.onboarding.location

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import app.di.base.Attachable
import dagger.Module
import dagger.Subcomponent

@Subcomponent(modules = [(OnboardingLocationPermissionActivityComponent.OnboardingLocationPermissionActivityModule::class)])
interface OnboardingLocationPermissionActivityComponent :
        Attachable<OnboardingLocationPermissionActivity> {
    @Module
    class OnboardingLocationPermissionActivityModule(activity: OnboardingLocationPermissionActivity) :
            BaseActivityModule<OnboardingLocationPermissionActivity>(activity)
}
