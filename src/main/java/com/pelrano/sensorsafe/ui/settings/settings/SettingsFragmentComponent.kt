/*
 * Declares a per-screen Dagger subcomponent that injects SettingsFragment, with a module built on
 * the fragment instance that also supplies its context under the ActivityContext qualifier.
 */
package com.pelrano.sensorsafe.ui.settings.settings

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import com.pelrano.sensorsafe.tools.taste.injection.annotation.ActivityContext
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [SettingsFragmentComponent.SettingsFragmentModule::class])
interface SettingsFragmentComponent : FragmentAttachable<SettingsFragment> {

    @Module
    class SettingsFragmentModule(fragment: SettingsFragment) :
        BaseFragmentModule<SettingsFragment>(fragment) {
        @Provides
        @ActivityContext
        fun provideContext(fragment: SettingsFragment) = fragment.requireContext()
    }
}
