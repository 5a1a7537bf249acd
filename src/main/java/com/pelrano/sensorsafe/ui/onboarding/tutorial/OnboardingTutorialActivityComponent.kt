/*
 * Dagger subcomponent for the tutorial screen, created by the activity's initViews. Its module
 * takes the activity plus the first-start flag read from the intent, and exposes the flag for
 * injection.
 */
package com.pelrano.sensorsafe.ui.onboarding.tutorial

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable
import javax.inject.Named

@Subcomponent(modules = [OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule::class])
interface OnboardingTutorialActivityComponent : Attachable<OnboardingTutorialActivity> {

    @dagger.Module
    class OnboardingTutorialActivityModule(
        activity: OnboardingTutorialActivity,
        private val initialOnboarding: Boolean
    ) : BaseActivityModule<OnboardingTutorialActivity>(activity) {

        /**
         * Anything in this subcomponent that asks for a Boolean named "initialOnboarding" gets the
         * value passed to the module's constructor.
         */
        @Provides
        @Named("initialOnboarding")
        fun provideInitialOnboarding(): Boolean {
            return initialOnboarding
        }
    }
}
