/*
 * Hooks LogsActivity into Dagger. LogsActivity.initViews creates this subcomponent with a
 * LogsActivityModule wrapping the activity, and then injects its adapter and presenter.
 */
package com.pelrano.sensorsafe.ss3.ui.logs

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule

import dagger.Subcomponent

import app.di.base.Attachable

/**
 * Dagger subcomponent that injects [LogsActivity].
 */
@Subcomponent(modules = [LogsActivityComponent.LogsActivityModule::class])
interface LogsActivityComponent : Attachable<LogsActivity> {


    @dagger.Module
    class LogsActivityModule(activity: LogsActivity) : BaseActivityModule<LogsActivity>(activity)
}
