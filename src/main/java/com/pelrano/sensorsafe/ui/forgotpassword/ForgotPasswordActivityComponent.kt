/*
 * Dagger subcomponent that injects ForgotPasswordActivity; its per-activity module adds the email
 * from the launching intent to the graph as a @Named("email") String for anything injected here.
 */
package com.pelrano.sensorsafe.ui.forgotpassword

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [ForgotPasswordActivityComponent.ForgotPasswordActivityModule::class])
interface ForgotPasswordActivityComponent : Attachable<ForgotPasswordActivity> {

    @Module
    class ForgotPasswordActivityModule(
        activity: ForgotPasswordActivity,
        private val email: String
    ) : BaseActivityModule<ForgotPasswordActivity>(activity) {

        @Provides
        @Named("email")
        fun provideEmail() = email
    }
}
