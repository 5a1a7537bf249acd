package com.pelrano.sensorsafe.ui.home.disablechildalone

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.FragmentAttachable

/**
 * Dagger subcomponent that injects HomeDisableZensaBexFragment; the module hands the fragment
 * instance to BaseFragmentModule for fragment-scoped bindings.
 */
@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [HomeDisableZensaBexComponent.HomeDisableZensaBexFragmentModule::class])
interface HomeDisableZensaBexComponent : FragmentAttachable<HomeDisableZensaBexFragment> {

    @Module
    class HomeDisableZensaBexFragmentModule(fragment: HomeDisableZensaBexFragment) :
        BaseFragmentModule<HomeDisableZensaBexFragment>(fragment)

}
