/*
 * Dagger subcomponent that injects CarTypeFragment, whose single module passes the fragment
 * instance up to BaseFragmentModule.
 */
package com.pelrano.sensorsafe.ui.cartype

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.FragmentAttachable

@Subcomponent(modules = [CarTypeFragmentComponent.CarTypeModule::class])
interface CarTypeFragmentComponent : FragmentAttachable<CarTypeFragment> {
  @Module
  class CarTypeModule(fragment: CarTypeFragment) : BaseFragmentModule<CarTypeFragment>(fragment)
}
