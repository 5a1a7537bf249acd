package com.pelrano.sensorsafe.ui.home.scan

import com.pelrano.sensorsafe.tools.injection.component.base.FragmentComponent
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        HomeScanFragmentComponent.HomeScanFragmentModule::class
    ]
)
interface HomeScanFragmentComponent : FragmentComponent<HomeScanFragment> {

    /**
     * Adds no bindings beyond what the base fragment module provides for this fragment.
     */
    @dagger.Module
    class HomeScanFragmentModule(fragment: HomeScanFragment) : BaseFragmentModule<HomeScanFragment>(fragment)
}
