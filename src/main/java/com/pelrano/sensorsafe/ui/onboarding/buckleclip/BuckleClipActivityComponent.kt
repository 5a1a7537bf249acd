/*
 * Declares the per-screen Dagger subcomponent that injects BuckleClipActivity, whose module passes
 * the activity instance to BaseActivityModule.
 */
package com.pelrano.sensorsafe.ui.onboarding.buckleclip

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import app.di.base.Attachable
import dagger.Module
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [(BuckleClipActivityComponent.BuckleClipActivityModule::class)])
interface BuckleClipActivityComponent : Attachable<BuckleClipActivity> {

    @Module
    class BuckleClipActivityModule(activity: BuckleClipActivity) :
        BaseActivityModule<BuckleClipActivity>(activity)
}
