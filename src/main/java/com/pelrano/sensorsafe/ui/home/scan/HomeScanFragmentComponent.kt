/*
 * @PerScreen scoped subcomponent that injects HomeScanFragment; its module only passes the
 * fragment on to BaseFragmentModule, and scoped bindings are shared within one component instance.
 */
package com.pelrano.sensorsafe.ui.home.scan

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Subcomponent

@PerScreen
@Subcomponent(
    modules = [
        HomeScanFragmentComponent.HomeScanFragmentModule::class
    ]
)
interface HomeScanFragmentComponent : FragmentAttachable<HomeScanFragment> {

    @dagger.Module
    class HomeScanFragmentModule(fragment: HomeScanFragment) : BaseFragmentModule<HomeScanFragment>(fragment)
}
