package com.pelrano.sensorsafe.ui.signup.step2

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

/**
 * Subcomponent used only to inject this activity with the credentials entered in the previous
 * step.
 */
@Subcomponent(modules = [
    CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule::class]
)
interface CreateAccountStep2ActivityComponent : Attachable<CreateAccountStep2Activity> {

    @Module
    class CreateAccountStep2ActivityModule(
            activity: CreateAccountStep2Activity,
            private val email: String,
            private val password: String
    ): BaseActivityModule<CreateAccountStep2Activity>(activity) {

        /**
         * Bound by plain String type; email and password are told apart only by their provider
         * methods.
         */
        @Provides
        fun provideEmail(): String = email

        @Provides
        fun providePassword(): String = password
    }
}
