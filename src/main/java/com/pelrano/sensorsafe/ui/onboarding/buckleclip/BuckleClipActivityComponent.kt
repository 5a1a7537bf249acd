package com.pelrano.sensorsafe.ui.onboarding.buckleclip

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import com.pelrano.sensorsafe.tools.mvp.injection.component.ActivityComponent
import dagger.Module
import dagger.Subcomponent

/**
 * Dagger subcomponent that injects this activity.
 */
@Subcomponent(modules = [(BuckleClipActivityComponent.BuckleClipActivityModule::class)])
interface BuckleClipActivityComponent : ActivityComponent<BuckleClipActivity> {

    /**
     * Hands the activity to the base module so it can be bound in this graph.
     */
    @Module
    class BuckleClipActivityModule(activity: BuckleClipActivity) :
        BaseActivityModule<BuckleClipActivity>(activity)
}
