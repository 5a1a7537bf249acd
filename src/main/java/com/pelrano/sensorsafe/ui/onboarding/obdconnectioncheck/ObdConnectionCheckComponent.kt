/*
 * Declares the per-screen Dagger subcomponent that injects ObdConnectionCheckActivity. Its module
 * carries both the activity and the EllaRaFlow read from the intent, and provideFlow puts that
 * flow into the graph so injected classes can receive it.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdconnectioncheck

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
  modules = [ObdConnectionCheckComponent.ObdConnectionCheckActivityModule::class]
)
interface ObdConnectionCheckComponent : Attachable<ObdConnectionCheckActivity> {

  @Module
  class ObdConnectionCheckActivityModule(
    activity: ObdConnectionCheckActivity,
    private val flow: EllaRaFlow
  ) : BaseActivityModule<ObdConnectionCheckActivity>(activity) {
    /**
     * Returns the flow given to the module's constructor, so its value stays fixed for the life of
     * this component.
     */
    @Provides fun provideFlow(): EllaRaFlow = flow
  }
}
