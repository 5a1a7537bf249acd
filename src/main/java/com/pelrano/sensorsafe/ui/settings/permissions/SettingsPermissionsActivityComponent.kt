/*
 * Dagger subcomponent that injects SettingsPermissionsActivity; its module is built from the
 * activity instance and handed to BaseActivityModule. Unlike the notification sensitivity
 * component, it has no PerScreen annotation.
 */
package com.pelrano.sensorsafe.ui.settings.permissions

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@Subcomponent(modules = [(SettingsPermissionsActivityComponent.SettingsPermissionsActivityModule::class)])
interface SettingsPermissionsActivityComponent :
        Attachable<SettingsPermissionsActivity> {

    @Module
    class SettingsPermissionsActivityModule(activity: SettingsPermissionsActivity) :
            BaseActivityModule<SettingsPermissionsActivity>(activity)
}
