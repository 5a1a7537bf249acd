/*
 * Dagger subcomponent, scoped per screen, whose module passes the ChildSeatFragment to
 * BaseFragmentModule. The fragment creates it through plus on the application component in
 * initComponent.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import app.di.base.FragmentAttachable
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Subcomponent

@PerScreen
@Subcomponent(modules = [ChildSeatFragmentComponent.ChildSeatFragmentModule::class])
interface ChildSeatFragmentComponent : FragmentAttachable<ChildSeatFragment> {

  @dagger.Module
  class ChildSeatFragmentModule(fragment: ChildSeatFragment) :
    BaseFragmentModule<ChildSeatFragment>(fragment)

}
