/*
 * Dagger subcomponent that injects SS3ProductSelectionActivity. Its module hands the activity to
 * BaseActivityModule and supplies the initialOnboarding flag read from the launch intent. Because
 * the binding is an unqualified Boolean, any Boolean requested in this graph receives that flag.
 */
package com.pelrano.sensorsafe.ss3.ui.productselection

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [SS3ProductSelectionActivityComponent.SS3ProductSelectionActivityModule::class])
interface SS3ProductSelectionActivityComponent : Attachable<SS3ProductSelectionActivity> {

    @Module
    class SS3ProductSelectionActivityModule(
        activity: SS3ProductSelectionActivity,
        private val initialOnboarding: Boolean,
    ) : BaseActivityModule<SS3ProductSelectionActivity>(activity) {

        @Provides
        fun provideInitialOnboarding(): Boolean = initialOnboarding
    }
}
