package com.pelrano.sensorsafe.ui.onboarding.obdinstalation

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [
        ObdInstallationActivityComponent.ObdInstallationActivityModule::class
    ]
)
interface ObdInstallationActivityComponent : Attachable<ObdInstallationActivity> {

    /**
     * The activity is passed on to BaseActivityModule, while only the flow is kept in this module.
     */
    @Module
    class ObdInstallationActivityModule(
        activity: ObdInstallationActivity,
        private val flow: EllaRaFlow
    ) : BaseActivityModule<ObdInstallationActivity>(activity) {

        /**
         * Only one EllaRaFlow is bound in this subcomponent, so any injection of that type
         * gets this instance.
         */
        @Provides
        fun provideEllaRaFlow(): EllaRaFlow = flow
    }
}
