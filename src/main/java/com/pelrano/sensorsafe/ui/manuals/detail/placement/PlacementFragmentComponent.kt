/*
 * Dagger subcomponent that injects PlacementFragment. Its module passes the fragment to the shared
 * base module and exposes the manual id for the presenter's graph.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [PlacementFragmentComponent.PlacementFragmentModule::class])
interface PlacementFragmentComponent : FragmentAttachable<PlacementFragment> {

    @Module
    class PlacementFragmentModule(fragment: PlacementFragment,
                                  private var manualId: Int) : BaseFragmentModule<PlacementFragment>(fragment) {

        /**
         * This is an unqualified Int, so any Int requested in this subcomponent resolves to the
         * manual id.
         */
        @Provides
        fun provideManualId() = manualId
    }
}
