/*
 * Dagger subcomponent that injects MonthlyCheckListActivity. Its module passes the activity to
 * BaseActivityModule, and the activity creates it in `initViews`.
 */
package com.pelrano.sensorsafe.ui.checklist.monthly

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Subcomponent
import app.di.base.Attachable

@Subcomponent(modules = [MonthlyCheckListComponent.MonthlyCheckListModule::class])
interface MonthlyCheckListComponent : Attachable<MonthlyCheckListActivity> {
    @Module
    class MonthlyCheckListModule(activity: MonthlyCheckListActivity) : BaseActivityModule<MonthlyCheckListActivity>(activity)
}
