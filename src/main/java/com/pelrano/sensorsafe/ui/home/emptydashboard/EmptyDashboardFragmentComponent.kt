/*
 * Dagger subcomponent that injects EmptyDashboardFragment. Its module hands the fragment to
 * BaseFragmentModule for fragment-level bindings.
 */
package com.pelrano.sensorsafe.ui.home.emptydashboard

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.FragmentAttachable

@Subcomponent(
    modules = [
        EmptyDashboardFragmentComponent.EmptyDashboardFragmentModule::class
    ]
)
interface EmptyDashboardFragmentComponent : FragmentAttachable<EmptyDashboardFragment> {

    /**
     * Built in EmptyDashboardFragment.initComponent with the fragment itself.
     */
    @Module
    class EmptyDashboardFragmentModule(fragment : EmptyDashboardFragment) : BaseFragmentModule<EmptyDashboardFragment>(fragment)
}
