/*
 * Dagger subcomponent for RequestRecoverPermanentlyDeniedLocationPermissionFragment, extending
 * FragmentAttachable for that fragment type. Its nested module is constructed from one fragment
 * instance and passes it to BaseFragmentModule, so each subcomponent is built around the fragment
 * it serves.
 */
package com.pelrano.sensorsafe.ui.permission.location

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent

@Subcomponent(modules = [(RequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent.RequestRecoverPermanentlyDeniedLocationPermissionFragmentModule::class)])
interface RequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent :
        FragmentAttachable<RequestRecoverPermanentlyDeniedLocationPermissionFragment> {

    @Module
    class RequestRecoverPermanentlyDeniedLocationPermissionFragmentModule(fragment: RequestRecoverPermanentlyDeniedLocationPermissionFragment) :
            BaseFragmentModule<RequestRecoverPermanentlyDeniedLocationPermissionFragment>(fragment)
}
