/*
 * Dagger subcomponent, scoped PerScreen, that injects HomeZensaBexFragment; the fragment builds it
 * in initComponent, and its module passes the fragment on to BaseFragmentModule.
 */
package com.pelrano.sensorsafe.ui.home.zensabex

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [HomeZensaBexComponent.HomeZensaBexFragmentModule::class])
interface HomeZensaBexComponent : FragmentAttachable<HomeZensaBexFragment> {

    @Module
    class HomeZensaBexFragmentModule(fragment: HomeZensaBexFragment) :
        BaseFragmentModule<HomeZensaBexFragment>(fragment)
}
