/*
 * Declares the subcomponent and its module, which hands the sign-up join screen's activity
 * instance to BaseActivityModule.
 */
package com.pelrano.sensorsafe.ui.signup.joinfamily

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

/** Screen graph of [SignUpJoinFamilyActivity]. */
@Subcomponent(modules = [SignUpJoinFamilyActivityComponent.SignUpJoinFamilyActivityModule::class])
interface SignUpJoinFamilyActivityComponent : Attachable<SignUpJoinFamilyActivity> {

    @Module
    class SignUpJoinFamilyActivityModule(activity: SignUpJoinFamilyActivity) :
        BaseActivityModule<SignUpJoinFamilyActivity>(activity)
}
