/*
 * Declares the PerScreen-scoped Dagger subcomponent that injects IntroActivity. Its module only
 * passes the activity to BaseActivityModule and adds no bindings of its own.
 */
package com.pelrano.sensorsafe.ui.facebook

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [IntroActivityComponent.IntroActivityModule::class])
interface IntroActivityComponent : Attachable<IntroActivity> {
    @dagger.Module
    class IntroActivityModule(activity: IntroActivity) : BaseActivityModule<IntroActivity>(activity)
}
