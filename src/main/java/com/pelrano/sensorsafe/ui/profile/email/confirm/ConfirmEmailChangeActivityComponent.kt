/*
 * Dagger subcomponent for the confirmation screen. Its module keeps the email passed in from
 * initViews and provides it as a plain String, so any unqualified String injected through this
 * subcomponent is that address.
 */
package com.pelrano.sensorsafe.ui.profile.email.confirm

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule::class])
interface ConfirmEmailChangeActivityComponent : Attachable<ConfirmEmailChangeActivity> {
    @Module
    class ConfirmEmailChangeActivityModule(activity: ConfirmEmailChangeActivity, private val email: String) :
        BaseActivityModule<ConfirmEmailChangeActivity>(activity) {
        @Provides
        fun provideEmail(): String = email
    }
}
