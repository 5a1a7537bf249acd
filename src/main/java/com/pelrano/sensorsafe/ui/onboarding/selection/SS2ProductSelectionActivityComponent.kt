/*
 * Declares a per-screen scoped Dagger subcomponent that injects SS2ProductSelectionActivity.
 */
package com.pelrano.sensorsafe.ui.onboarding.selection

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [SS2ProductSelectionActivityComponent.SS2ProductSelectionActivityModule::class])
interface SS2ProductSelectionActivityComponent : Attachable<SS2ProductSelectionActivity> {

    /**
     * Adds no bindings of its own; it only passes the activity to BaseActivityModule.
     */
    @Module
    class SS2ProductSelectionActivityModule(
        activity: SS2ProductSelectionActivity
    ) : BaseActivityModule<SS2ProductSelectionActivity>(activity)
}
