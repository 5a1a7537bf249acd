/*
 * Dagger subcomponent that injects RequestLocationPermissionFragment through a module that only
 * wraps the fragment instance for BaseFragmentModule.
 */
package com.pelrano.sensorsafe.ui.permission.location

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import app.di.base.FragmentAttachable
import dagger.Module
import dagger.Subcomponent

@Subcomponent(modules = [RequestLocationPermissionFragmentComponent.RequestLocationPermissionFragmentModule::class])
interface RequestLocationPermissionFragmentComponent : FragmentAttachable<RequestLocationPermissionFragment> {
    /**
     * Created in the fragment's initComponent, with the fragment itself.
     */
    @Module
    class RequestLocationPermissionFragmentModule(fragment: RequestLocationPermissionFragment) : BaseFragmentModule<RequestLocationPermissionFragment>(fragment)
}
