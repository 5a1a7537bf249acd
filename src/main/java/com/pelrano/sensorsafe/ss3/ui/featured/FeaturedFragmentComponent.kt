/*
 * Defines the per-screen Dagger subcomponent whose inject call, made in
 * FeaturedFragment.initComponent, fills that fragment's fields; its nested module passes the
 * fragment on to BaseFragmentModule.
 */
package com.pelrano.sensorsafe.ss3.ui.featured

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.FragmentAttachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [FeaturedFragmentComponent.ChildSeatFragmentModule::class])
interface FeaturedFragmentComponent : FragmentAttachable<FeaturedFragment> {
    @Module
    class ChildSeatFragmentModule(
        fragment: FeaturedFragment
    ) : BaseFragmentModule<FeaturedFragment>(fragment)
}
