/*
 * Declares the per-screen Dagger subcomponent that injects ManualsFragment.
 * ManualsFragment.initComponent creates it from the application component with a
 * ManualsFragmentModule holding the fragment, and its inject method comes from FragmentAttachable.
 */
package com.pelrano.sensorsafe.ui.manuals.manuals

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent

/**
 * Component for the manualsfragment.
 */
@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [
        ManualsFragmentComponent.ManualsFragmentModule::class,
    ]
)
interface ManualsFragmentComponent : FragmentAttachable<ManualsFragment> {

    /**
     * Only forwards the fragment to BaseFragmentModule and declares no bindings of its own.
     */
    @Module
    class ManualsFragmentModule(fragment: ManualsFragment) : BaseFragmentModule<ManualsFragment>(
        fragment = fragment
    )
}
