/*
 * Dagger subcomponent for ManualFragment. Its module wraps the fragment through BaseFragmentModule
 * and provides the manual id as an unqualified Int, which is -1 when the fragment had no
 * arguments.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.manual

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.FragmentAttachable

@Subcomponent(modules = [ManualFragmentComponent.ManualFragmentModule::class])
interface ManualFragmentComponent : FragmentAttachable<ManualFragment> {

    @Module
    class ManualFragmentModule(
        fragment: ManualFragment,
        private var manualId: Int
    ) : BaseFragmentModule<ManualFragment>(fragment) {

        @Provides
        fun provideManualId() = manualId
    }
}
