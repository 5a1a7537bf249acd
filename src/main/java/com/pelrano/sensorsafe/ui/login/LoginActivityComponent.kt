/*
 * Dagger subcomponent scoped per screen; its module wraps the LoginActivity instance that
 * initViews passes when creating the component and injecting the activity's fields.
 */
package com.pelrano.sensorsafe.ui.login

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [LoginActivityComponent.LoginActivityModule::class])
interface LoginActivityComponent : Attachable<LoginActivity> {
    @Module
    class LoginActivityModule(activity: LoginActivity) : BaseActivityModule<LoginActivity>(activity)
}
