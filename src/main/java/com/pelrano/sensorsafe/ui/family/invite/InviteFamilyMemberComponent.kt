/*
 * A Dagger subcomponent injects InviteFamilyMemberActivity. Its module exposes each intent value
 * as a binding through @get:Provides on the getters and hands the activity to BaseActivityModule.
 */
package com.pelrano.sensorsafe.ui.family.invite

import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [InviteFamilyMemberComponent.InviteFamilyMemberModule::class])
interface InviteFamilyMemberComponent : Attachable<InviteFamilyMemberActivity> {

    /**
     * The module takes constructor arguments, so Dagger cannot create it. The instance built in
     * initViews is the only source of these values.
     */
    @Module
    class InviteFamilyMemberModule(
        activity: InviteFamilyMemberActivity,
        @get:Provides val familyId: String?,
        @get:Provides val invitation: Invitation?,
        @get:Provides val initialOnboarding: Boolean,
        @get:Provides val member: Member?
    ) : BaseActivityModule<InviteFamilyMemberActivity>(activity)

}
