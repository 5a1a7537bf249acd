/*
 * Declares the Dagger subcomponent that injects the preview activity, built from a module that
 * hands the activity instance to the base activity module. The activity creates it from the
 * application component and calls inject on itself.
 */
package com.pelrano.sensorsafe.ss3.ui.components

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(
    modules = [
        ComponentsPreviewActivityComponent.ComponentsPreviewActivityModule::class
    ]
)
interface ComponentsPreviewActivityComponent : Attachable<ComponentsPreviewActivity> {
    /**
     * Takes the activity as a constructor argument and passes it straight to the base activity
     * module's constructor.
     */
    @dagger.Module
    class ComponentsPreviewActivityModule(activity: ComponentsPreviewActivity) : BaseActivityModule<ComponentsPreviewActivity>(activity)
}
