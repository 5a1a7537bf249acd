package com.pelrano.sensorsafe.ui.settings.permissions.location

import com.pelrano.sensorsafe.tools.architecture.injection.component.ActivityComponent
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule

import dagger.Subcomponent

/**
 * SettingsLocationPermissionActivity's injection component
 */
@Subcomponent(modules = [SettingsLocationPermissionActivityComponent.SettingsLocationPermissionActivityModule::class])
interface SettingsLocationPermissionActivityComponent : ActivityComponent<SettingsLocationPermissionActivity> {

    /**
     * Passes the activity to BaseActivityModule so bindings in this subcomponent can depend on it.
     */
    @dagger.Module
    class SettingsLocationPermissionActivityModule(activity: SettingsLocationPermissionActivity)
        : BaseActivityModule<SettingsLocationPermissionActivity>(activity)
}
