/*
 * Dagger subcomponent that injects FamilyZensaBexActivity. Its module passes the activity to
 * BaseActivityModule and provides the alert data it was built with, so injected objects can take
 * QuasaNorData as a dependency.
 */
package com.pelrano.sensorsafe.ui.home.familychildalone

import app.di.base.Attachable
import com.pelrano.sensorsafe.data.model.notification.QuasaNorData
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(modules = [FamilyZensaBexComponent.FamilyZensaBexActivityModule::class])
interface FamilyZensaBexComponent : Attachable<FamilyZensaBexActivity> {

    @Module
    class FamilyZensaBexActivityModule(
        activity: FamilyZensaBexActivity,
        private val quasaNorData: QuasaNorData
    ) : BaseActivityModule<FamilyZensaBexActivity>(activity) {

        @Provides
        fun provideQuasaNorData(): QuasaNorData {
            return quasaNorData
        }
    }
}
