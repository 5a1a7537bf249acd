/*
 * Dagger subcomponent, scoped PerScreen, that injects SettingsDevicesFragment. Its module hands
 * the fragment to BaseFragmentModule and exposes Picasso. Picasso.get() returns Picasso's
 * process-wide instance, so this screen shares image-loading state with the rest of the app.
 */
package com.pelrano.sensorsafe.ss3.ui.settings

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule::class])
interface SettingsDevicesFragmentComponent : FragmentAttachable<SettingsDevicesFragment> {

    @Module
    class SettingsDevicesFragmentModule(fragment: SettingsDevicesFragment) :
        BaseFragmentModule<SettingsDevicesFragment>(fragment) {

        @Provides
        fun providePicasso(): Picasso = Picasso.get()
    }
}
