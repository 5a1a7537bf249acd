/*
 * Declares what the placement screen can be told to do: switch between its content and an offline
 * state, show the stored vehicle and seat guidance, and open the year, brand or model picker.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.MyVehicle

/**
 * The placement screen as PlacementPresenter drives it.
 */
interface PlacementView : MvpView {
    fun showContent()
    fun showNoInternet()
    fun showVehicleInfo(myVehicle: MyVehicle)
    fun setModelArrowVisible(visible: Boolean)
    fun showSeatingPosition(text: String, imageResId: Int, colorId: Int)
    fun showSeatInstallation(text: String, imageResId: Int, colorId: Int)
    fun openYearPicker()
    fun openBrandPicker()
    fun openModelPicker()
}
