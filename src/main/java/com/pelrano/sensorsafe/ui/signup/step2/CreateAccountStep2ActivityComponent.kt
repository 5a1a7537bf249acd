/*
 * Provides the per-screen Dagger subcomponent that injects the step-two activity. Its module hands
 * the activity to BaseActivityModule and exposes the email and password strings it was constructed
 * with.
 */
package com.pelrano.sensorsafe.ui.signup.step2

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable
import com.pelrano.sensorsafe.injection.qualifier.Email
import com.pelrano.sensorsafe.injection.qualifier.Password

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [
    CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule::class]
)
interface CreateAccountStep2ActivityComponent : Attachable<CreateAccountStep2Activity> {

    /**
     * The module is built by the activity in initViews with values taken from the intent, so the
     * provided strings are fixed for the component's lifetime.
     */
    @Module
    class CreateAccountStep2ActivityModule(
            activity: CreateAccountStep2Activity,
            private val email: String,
            private val password: String
    ): BaseActivityModule<CreateAccountStep2Activity>(activity) {

        /**
         * The Email and Password qualifiers tell the two String bindings apart.
         */
        @Provides
        @Email
        fun provideEmail(): String = email

        /**
         * Without the Password qualifier this would clash with provideEmail as a second
         * unqualified String binding.
         */
        @Provides
        @Password
        fun providePassword(): String = password
    }
}
