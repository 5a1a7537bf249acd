/*
 * Declares what the year picker can be told: show the year set, close.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.year

import app.di.holder.MvpView

/**
 * The year picker as VehicleYearPresenter drives it.
 */
interface VehicleYearView : MvpView {
    fun showModelYears(modelYears: Set<Int>)
    fun close()
}
