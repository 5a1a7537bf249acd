/*
 * Declares the Dagger subcomponent that injects BrowserActivity and exposes the url and title it
 * was opened with. BrowserActivity.initViews builds BrowserActivityModule from its intent extras
 * and calls inject, which Attachable supplies.
 */
package com.pelrano.sensorsafe.ui.manuals.web

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Named

/**
 * Dagger subcomponent for injecting into the browser activity.
 */
@Subcomponent(modules = [BrowserActivityComponent.BrowserActivityModule::class])
interface BrowserActivityComponent : Attachable<BrowserActivity> {

    @Module
    class BrowserActivityModule(
        activity: BrowserActivity,
        @get:Provides
        @get:Named("url")
        val url: String,
        @get:Provides
        @get:Named("title")
        val title: String
    ) : BaseActivityModule<BrowserActivity>(activity = activity)
}
