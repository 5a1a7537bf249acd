/*
 * Declares the Dagger subcomponent that initViews reaches through plus to inject the presenter.
 * Its module passes the activity to BaseActivityModule.
 */
package com.pelrano.sensorsafe.ui.settings.permissions.location

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule

import dagger.Subcomponent

/**
 * SettingsLocationPermissionActivity's injection component
 */
@Subcomponent(modules = [SettingsLocationPermissionActivityComponent.SettingsLocationPermissionActivityModule::class])
interface SettingsLocationPermissionActivityComponent : Attachable<SettingsLocationPermissionActivity> {

    /**
     * A new module is built for each activity instance, which ties its bindings to that activity.
     */
    @dagger.Module
    class SettingsLocationPermissionActivityModule(activity: SettingsLocationPermissionActivity)
        : BaseActivityModule<SettingsLocationPermissionActivity>(activity)
}
