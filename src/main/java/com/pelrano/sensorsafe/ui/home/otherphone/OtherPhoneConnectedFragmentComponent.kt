/*
 * Builds the injection graph for OtherPhoneConnectedFragment; PerScreen-scoped bindings live as
 * long as one component.
 */
package com.pelrano.sensorsafe.ui.home.otherphone

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent

/**
 * Dagger subcomponent that injects OtherPhoneConnectedFragment; the module passes the fragment to
 * BaseFragmentModule for fragment-scoped bindings.
 */
@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [OtherPhoneConnectedFragmentComponent.OtherPhoneConnectedFragmentModule::class])
interface OtherPhoneConnectedFragmentComponent : FragmentAttachable<OtherPhoneConnectedFragment> {

    /**
     * initComponent creates a new module, and so a new component, for every fragment instance.
     */
    @Module
    class OtherPhoneConnectedFragmentModule(fragment: OtherPhoneConnectedFragment) :
        BaseFragmentModule<OtherPhoneConnectedFragment>(fragment)
}
