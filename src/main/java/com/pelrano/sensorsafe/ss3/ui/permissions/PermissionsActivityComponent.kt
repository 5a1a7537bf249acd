/*
 * Dagger subcomponent that injects PermissionsActivity. Its module passes the activity to
 * BaseActivityModule and provides the entry point, read from the intent, under the name
 * "inContext".
 */
package com.pelrano.sensorsafe.ss3.ui.permissions

import app.di.base.Attachable
import app.home.items.PermissionEntryPoint
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [PermissionsActivityComponent.PermissionsActivityModule::class])
interface PermissionsActivityComponent : Attachable<PermissionsActivity> {

    @dagger.Module
    class PermissionsActivityModule(
        activity: PermissionsActivity,
        private val inContext: PermissionEntryPoint
    ) : BaseActivityModule<PermissionsActivity>(activity) {

        /**
         * Returns the value passed in at construction, so every injection in this subcomponent
         * sees the same entry point.
         */
        @Provides
        @Named("inContext")
        fun provideInContext() = inContext
    }
}
