/*
 * Declares the loading, retry and list states of the seat list, and the two forward routes, both
 * of which carry the clip MAC address and the chosen seat.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.type

import app.di.holder.MvpView
import app.factories.ProductInfo

/**
 * The car seats of one vendor to choose from (the older seat setup flow).
 */
interface TypeSelectionView : MvpView {

    fun showLoading()

    fun showRetry()

    fun showSeats(seats: List<ProductInfo>)

    fun navigateToPersonalize(clipMacAddress: String, seatProduct: ProductInfo)

    fun navigateToCustomization(clipMacAddress: String, seatProduct: ProductInfo)

    fun close()
}
