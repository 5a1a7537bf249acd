package com.pelrano.sensorsafe.ui.settings.permissions

import com.pelrano.sensorsafe.tools.common.injection.component.ActivityComponent
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

/**
 * Activity-scoped subcomponent whose module supplies this activity to BaseActivityModule bindings.
 */
@Subcomponent(modules = [(SettingsPermissionsActivityComponent.SettingsPermissionsActivityModule::class)])
interface SettingsPermissionsActivityComponent :
        ActivityComponent<SettingsPermissionsActivity> {

    @Module
    class SettingsPermissionsActivityModule(activity: SettingsPermissionsActivity) :
            BaseActivityModule<SettingsPermissionsActivity>(activity)
}
