/*
 * Dagger subcomponent that injects EditProfileActivity, and whose nested module passes the
 * activity instance to BaseActivityModule; initViews builds it from the application component.
 */
package com.pelrano.sensorsafe.ui.profile.edit

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Subcomponent

@Subcomponent(modules = [EditProfileActivityComponent.EditProfileActivityModule::class])
interface EditProfileActivityComponent : Attachable<EditProfileActivity> {
    @dagger.Module
    class EditProfileActivityModule(activity: EditProfileActivity) : BaseActivityModule<EditProfileActivity>(activity)
}
