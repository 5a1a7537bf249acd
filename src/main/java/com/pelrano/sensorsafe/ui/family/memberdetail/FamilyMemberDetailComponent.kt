/*
 * Dagger subcomponent that injects FamilyMemberDetailActivity; its module passes the activity to
 * the base module and exposes the member given at construction, so any binding in this graph can
 * request it.
 */
package com.pelrano.sensorsafe.ui.family.memberdetail

import com.pelrano.sensorsafe.data.model.ui.Member
import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(
    modules = [
        FamilyMemberDetailComponent.FamilyMemberDetailModule::class
    ]
)
interface FamilyMemberDetailComponent :
    Attachable<FamilyMemberDetailActivity> {

    @dagger.Module
    class FamilyMemberDetailModule(
        activity: FamilyMemberDetailActivity,
        private val familyMember: Member
    ) :
        BaseActivityModule<FamilyMemberDetailActivity>(
            activity
        ) {

        /**
         * Returns the same instance the activity read from its intent.
         */
        @Provides
        fun provideMember() = familyMember
    }
}
