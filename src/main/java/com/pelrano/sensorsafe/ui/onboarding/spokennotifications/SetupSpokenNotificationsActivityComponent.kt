package com.pelrano.sensorsafe.ui.onboarding.spokennotifications

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

/**
 * Activity component for SetUpSpokenNotificationsActivity
 */
@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [SetupSpokenNotificationsActivityComponent.SetupSpokenNotificationsActivityModule::class])
interface SetupSpokenNotificationsActivityComponent : Attachable<SetupSpokenNotificationsActivity> {

    /**
     * Dagger module for SetupSpokenNotificationsActivity
     */
    @Module
    class SetupSpokenNotificationsActivityModule(activitySetup: SetupSpokenNotificationsActivity) : BaseActivityModule<SetupSpokenNotificationsActivity>(activitySetup)
}
