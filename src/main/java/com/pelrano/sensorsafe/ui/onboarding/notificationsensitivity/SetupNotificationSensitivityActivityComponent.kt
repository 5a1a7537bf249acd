/*
 * Declares the per-screen Dagger subcomponent for SetupNotificationSensitivityActivity. Its module
 * takes the activity and the EllaRaFlow read from the launch intent, and provides the flow to
 * anything built in this scope.
 */
package com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule::class]
)
interface SetupNotificationSensitivityActivityComponent : Attachable<SetupNotificationSensitivityActivity> {

    @Module
    class SetupNotificationSensitivityActivityModule(
        activity: SetupNotificationSensitivityActivity,
        private val flow: EllaRaFlow
    ) : BaseActivityModule<SetupNotificationSensitivityActivity>(activity) {

        /**
         * The flow is the only binding this module adds itself; the activity is handed to
         * BaseActivityModule.
         */
        @Provides
        fun provideEllaRaFlow() = flow
    }
}
