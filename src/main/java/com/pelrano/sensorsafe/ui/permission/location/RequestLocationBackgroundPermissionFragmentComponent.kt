/*
 * Dagger subcomponent that injects RequestLocationBackgroundPermissionFragment through a module
 * holding that fragment instance. It adds no bindings beyond what BaseFragmentModule supplies.
 */
package com.pelrano.sensorsafe.ui.permission.location

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import app.di.base.FragmentAttachable
import dagger.Module
import dagger.Subcomponent

@Subcomponent(
        modules = [RequestLocationBackgroundPermissionFragmentComponent.RequestLocationBackgroundFragmentModule::class])
interface RequestLocationBackgroundPermissionFragmentComponent :
    FragmentAttachable<RequestLocationBackgroundPermissionFragment> {

    /**
     * Built per fragment instance in initComponent.
     */
    @Module
    class RequestLocationBackgroundFragmentModule(permissionFragment: RequestLocationBackgroundPermissionFragment) :
            BaseFragmentModule<RequestLocationBackgroundPermissionFragment>(permissionFragment)
}
