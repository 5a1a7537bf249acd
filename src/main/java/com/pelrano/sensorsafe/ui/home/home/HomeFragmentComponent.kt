/*
 * Dagger subcomponent, scoped with PerScreen, that injects HomeFragment. Its module only passes
 * the fragment to BaseFragmentModule and adds no bindings of its own.
 */
package com.pelrano.sensorsafe.ui.home.home

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [
        HomeFragmentComponent.HomeFragmentModule::class
    ]
)
interface HomeFragmentComponent : FragmentAttachable<HomeFragment> {

    @Module
    class HomeFragmentModule(fragment: HomeFragment) : BaseFragmentModule<HomeFragment>(fragment)
}
