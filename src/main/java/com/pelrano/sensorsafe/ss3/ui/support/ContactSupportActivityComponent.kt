/*
 * Dagger subcomponent that injects ContactSupportActivity, with a module that wraps the activity
 * and supplies objects derived from it.
 */
package com.pelrano.sensorsafe.ss3.ui.support

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Provides
import dagger.Subcomponent
import java.io.File

@Subcomponent(modules = [ContactSupportActivityComponent.ContactSupportActivityModule::class])
interface ContactSupportActivityComponent : Attachable<ContactSupportActivity> {

    @dagger.Module
    class ContactSupportActivityModule(activity: ContactSupportActivity) : BaseActivityModule<ContactSupportActivity>(activity) {

        /**
         * Provides the host activity's private files directory as a File binding.
         */
        @Provides
        fun provideFilesDir(): File = provideHostActivity().filesDir
    }
}
