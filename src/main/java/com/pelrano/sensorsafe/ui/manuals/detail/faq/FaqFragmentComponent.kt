/*
 * Dagger subcomponent that injects FaqFragment, with a module adding the manual id to its graph as
 * an unqualified Int, so every Int request in this graph receives it.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.faq

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [FaqFragmentComponent.FaqFragmentModule::class])
interface FaqFragmentComponent : FragmentAttachable<FaqFragment> {

    @Module
    class FaqFragmentModule(
        fragment: FaqFragment,
        private val manualId: Int
    ) : BaseFragmentModule<FaqFragment>(fragment) {

        @Provides
        fun provideManualId(): Int = manualId
    }
}
