package com.pelrano.sensorsafe.ss3.ui.childseat

import com.pelrano.sensorsafe.tools.injection.base.component.FragmentComponent
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Subcomponent

@Subcomponent(modules = [ChildSeatFragmentComponent.ChildSeatFragmentModule::class])
interface ChildSeatFragmentComponent : FragmentComponent<ChildSeatFragment> {

  /**
   * Hands the fragment to the base module so that its dependencies can be provided to this
   * subcomponent.
   */
  @dagger.Module
  class ChildSeatFragmentModule(fragment: ChildSeatFragment) :
    BaseFragmentModule<ChildSeatFragment>(fragment)

}
