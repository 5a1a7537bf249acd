/*
 * Dagger subcomponent that injects SettingsNotificationSensitivityActivity; its module is built
 * from the activity instance and passes it to BaseActivityModule. It carries the PerScreen
 * annotation, which the permissions screen's component does not.
 */
package com.pelrano.sensorsafe.ui.settings.notificationsensitivity

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [(SettingsNotificationSensitivityActivityComponent.SettingsNotificationSensitivityActivityModule::class)])
interface SettingsNotificationSensitivityActivityComponent :
        Attachable<SettingsNotificationSensitivityActivity> {

    @Module
    class SettingsNotificationSensitivityActivityModule(activity: SettingsNotificationSensitivityActivity) :
            BaseActivityModule<SettingsNotificationSensitivityActivity>(activity)
}
