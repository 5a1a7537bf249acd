/*
 * Declares the per-screen Dagger subcomponent that injects CalraZoDetailActivity, with a module
 * that supplies the activity's files directory and the Seat given to its constructor.
 */
package com.pelrano.sensorsafe.ui.chestclipdetail

import app.di.base.Attachable
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.io.File

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [CalraZoDetailActivityComponent.CalraZoDetailActivityModule::class])
interface CalraZoDetailActivityComponent : Attachable<CalraZoDetailActivity> {

    /**
     * Built by hand in CalraZoDetailActivity.initViews with the seat read from the intent.
     */
    @Module
    class CalraZoDetailActivityModule(
        activity: CalraZoDetailActivity,
        private val seat: Seat
    ) : BaseActivityModule<CalraZoDetailActivity>(activity) {

        @Provides
        fun provideFilesDir(): File {
            // provideHostActivity comes from BaseActivityModule, so this is the host activity's
            // private filesDir.
            return provideHostActivity().filesDir
        }

        @Provides
        fun provideSeat(): Seat {
            // Returns the same instance every time: the one the activity read from its intent.
            return seat
        }
    }
}
