/*
 * Dagger subcomponent that injects FamilyMembersFragment, with the fragment handed to
 * BaseFragmentModule.
 */
package com.pelrano.sensorsafe.ui.common.family

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent

/** Screen graph of the family members list shown in the settings tab. */
@Subcomponent(modules = [FamilyMembersFragmentComponent.FamilyMembersFragmentModule::class])
interface FamilyMembersFragmentComponent : FragmentAttachable<FamilyMembersFragment> {

    @Module
    class FamilyMembersFragmentModule(fragment: FamilyMembersFragment) :
        BaseFragmentModule<FamilyMembersFragment>(fragment)
}
