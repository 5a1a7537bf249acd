package com.pelrano.sensorsafe.ui.onboarding.location

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import com.pelrano.sensorsafe.tools.mvp.injection.component.ActivityComponent
import dagger.Module
import dagger.Subcomponent

/**
 * Dagger subcomponent whose module carries this activity into the graph for injection.
 */
@Subcomponent(modules = [(OnboardingLocationPermissionActivityComponent.OnboardingLocationPermissionActivityModule::class)])
interface OnboardingLocationPermissionActivityComponent :
        ActivityComponent<OnboardingLocationPermissionActivity> {
    /**
     * Passes the activity instance to the base module, which binds it for the dependencies
     * resolved here.
     */
    @Module
    class OnboardingLocationPermissionActivityModule(activity: OnboardingLocationPermissionActivity) :
            BaseActivityModule<OnboardingLocationPermissionActivity>(activity)
}
