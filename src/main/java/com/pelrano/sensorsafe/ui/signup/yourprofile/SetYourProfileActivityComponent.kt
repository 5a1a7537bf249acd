/*
 * Dagger subcomponent for SetYourProfileActivity whose module carries the activity, the prefilled
 * account and the Facebook token into the graph. Dependencies injected into the activity, such as
 * the presenter, can then receive these values.
 */
package com.pelrano.sensorsafe.ui.signup.yourprofile

import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [SetYourProfileActivityComponent.SetYourProfileActivityModule::class])
interface SetYourProfileActivityComponent : Attachable<SetYourProfileActivity> {

    @Module
    class SetYourProfileActivityModule(
        activity: SetYourProfileActivity,
        private val prefilledAccount: Account,
        private val facebookAuthToken: String,
    ) : BaseActivityModule<SetYourProfileActivity>(activity) {

        /**
         * Binds a String with no qualifier, so this subcomponent cannot bind any other unqualified
         * String.
         */
        @Provides
        fun provideFacebookAuthToken(): String = facebookAuthToken

        @Provides
        fun provideAccount(): Account = prefilledAccount
    }
}
