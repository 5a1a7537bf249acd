/*
 * Dagger subcomponent scoped PerScreen that MainActivity builds in initViews; its only module
 * hands the activity to BaseActivityModule for the screen's bindings.
 */
package com.pelrano.sensorsafe.ui.main

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [
        MainActivityComponent.MainActivityModule::class,
    ],
)
interface MainActivityComponent : Attachable<MainActivity> {
    @Module
    class MainActivityModule(
        activity: MainActivity,
    ) : BaseActivityModule<MainActivity>(activity)
}
