/*
 * Declares the Dagger subcomponent that injects RequestNotificationPermissionActivity. Its module
 * passes the activity instance to BaseActivityModule, and the activity builds the component with
 * itself in initViews and then calls inject.
 */
package com.pelrano.sensorsafe.ui.onboarding.notifications

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent

@Subcomponent(
  modules = [
    RequestNotificationPermissionActivityComponent.RequestNotificationPermissionActivityModule::class
  ]
)
interface RequestNotificationPermissionActivityComponent :
  Attachable<RequestNotificationPermissionActivity> {

  @Module
  class RequestNotificationPermissionActivityModule(activity: RequestNotificationPermissionActivity) :
    BaseActivityModule<RequestNotificationPermissionActivity>(activity)
}
