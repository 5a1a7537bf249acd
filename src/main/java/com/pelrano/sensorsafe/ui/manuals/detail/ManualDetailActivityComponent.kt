/*
 * Dagger subcomponent that injects ManualDetailActivity, with a module adding the manual slug and
 * the requested tab number to its graph. These are unqualified String and Int bindings, so every
 * String or Int request in this graph receives these values.
 */
package com.pelrano.sensorsafe.ui.manuals.detail

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [ManualDetailActivityComponent.ManualDetailActivityModule::class])
interface ManualDetailActivityComponent : Attachable<ManualDetailActivity> {

    @Module
    class ManualDetailActivityModule(
        activity: ManualDetailActivity,
        private val manualSlug: String,
        private val tabPosition: Int
    ) : BaseActivityModule<ManualDetailActivity>(activity) {

        @Provides
        fun provideManualSlug(): String = manualSlug

        @Provides
        fun provideTabPosition(): Int = tabPosition
    }
}
