/*
 * Builds the graph for JoinFamilyActivity from the activity and its join state; initViews creates
 * one component each time it injects.
 */
package com.pelrano.sensorsafe.ui.joinfamily

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import com.pelrano.sensorsafe.injection.qualifier.JoinFamilyState
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/**
 * Screen graph of [JoinFamilyActivity]; the module hands the join state the screen was started
 * with ("join_family", "sign_up_join_family" or "join_another_family") to the presenter.
 */
@Subcomponent(modules = [JoinFamilyActivityComponent.JoinFamilyActivityModule::class])
interface JoinFamilyActivityComponent : Attachable<JoinFamilyActivity> {

    @Module
    class JoinFamilyActivityModule(
        activity: JoinFamilyActivity,
        private val joinFamilyState: String
    ) : BaseActivityModule<JoinFamilyActivity>(activity) {

        @Provides
        @JoinFamilyState
        fun provideJoinFamilyState(): String = joinFamilyState
    }
}
