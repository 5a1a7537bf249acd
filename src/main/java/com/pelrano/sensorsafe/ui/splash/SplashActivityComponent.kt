/*
 * Dagger subcomponent that injects SplashActivity; its module takes the activity and hands it to
 * BaseActivityModule to build the bindings.
 */
package com.pelrano.sensorsafe.ui.splash

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [SplashActivityComponent.SplashActivityModule::class])
interface SplashActivityComponent : Attachable<SplashActivity> {

    @Module
    class SplashActivityModule(activity: SplashActivity) :
        BaseActivityModule<SplashActivity>(activity)
}
