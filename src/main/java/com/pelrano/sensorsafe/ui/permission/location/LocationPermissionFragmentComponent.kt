/*
 * Dagger subcomponent that injects LocationPermissionFragment, using a module built from that
 * fragment instance.
 */
package com.pelrano.sensorsafe.ui.permission.location

import android.app.Activity
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import app.di.base.FragmentAttachable
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [LocationPermissionFragmentComponent.LocationPermissionFragmentModule::class])
interface LocationPermissionFragmentComponent : FragmentAttachable<LocationPermissionFragment> {

    @Module
    class LocationPermissionFragmentModule(fragment: LocationPermissionFragment) : BaseFragmentModule<LocationPermissionFragment>(fragment) {

        /**
         * Supplies the fragment's hosting Activity to the graph; requireActivity throws if the
         * fragment is not attached when this is resolved.
         */
        @Provides
        fun provideActivity(fragment: LocationPermissionFragment): Activity = fragment.requireActivity()
    }
}
