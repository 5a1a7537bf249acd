/*
 * Dagger subcomponent scoped to one detail screen. The activity builds its module from itself and
 * the intent's identifier, then uses the subcomponent to inject itself.
 */
package com.pelrano.sensorsafe.ss3.ui.devicedetail

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.io.File

/**
 * Per-screen subcomponent of the SS3 clip detail screen; its module hands the clip identifier and
 * the app's files directory to CalraZoPresenter and the image tasks.
 */
@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule::class])
interface SS3DeviceDetailActivityComponent : Attachable<SS3DeviceDetailActivity> {

    @Module
    class SS3DeviceDetailActivityModule(
        activity: SS3DeviceDetailActivity,
        private val identifier: String
    ) : BaseActivityModule<SS3DeviceDetailActivity>(activity) {

        /**
         * Unqualified, so every plain String parameter resolved in this subcomponent receives the
         * clip identifier.
         */
        @Provides
        fun provideString(): String = identifier

        /**
         * Read when requested, from the host activity's private files directory.
         */
        @Provides
        fun provideFile(): File = provideHostActivity().filesDir
    }
}
