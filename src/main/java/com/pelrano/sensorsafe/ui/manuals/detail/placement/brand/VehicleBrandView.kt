/*
 * Declares the three calls the brand picker receives: show a list, start voice search and close.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.brand

import app.di.holder.MvpView
import ui.brand.ListItem

/**
 * The brand picker as BrandPresenter drives it.
 */
interface VehicleBrandView : MvpView {
    fun showBrands(brandItems: List<ListItem>)
    fun openVoiceSearch()
    fun close()
}
