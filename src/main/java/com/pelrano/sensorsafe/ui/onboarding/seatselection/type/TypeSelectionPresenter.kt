/*
 * Every attach and every retry reload the full vendor list and keep only the seats of vendorSlug.
 * Loading is shown first, then either the seats or a retry state. The clip MAC address and the
 * chosen seat go unchanged to the next screen.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.type

import app.base.BasePresenter
import app.di.onboarding.VendorSeats
import app.factories.ProductInfo
import app.presenter.factory.SeatVendorLoader
import app.seat.SensorSeries
import com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress
import com.pelrano.sensorsafe.injection.qualifier.VendorSlug
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads the seats of the chosen vendor. A chosen seat goes to personalisation for an SS3 clip and
 * to the seat customisation of the SS2 flow for a chest clip. One instance per screen, shared by
 * the screen and its list adapter.
 */
@PerScreen
class TypeSelectionPresenter @Inject constructor(
    @VendorSlug private val vendorSlug: String,
    @ClipMacAddress private val clipMacAddress: String,
    private val deviceType: SensorSeries,
    private val getSeatsVendors: SeatVendorLoader
) : BasePresenter<TypeSelectionView>() {

    override fun attachView(mvpView: TypeSelectionView) {
        super.attachView(mvpView)
        loadSeats()
    }

    fun onRetryClicked() = loadSeats()

    fun onBackClicked() = view.close()

    fun onSeatSelected(seat: ProductInfo) {
        // Only SS3 goes to personalisation; every other series takes the customisation path.
        if (deviceType == SensorSeries.SS3) {
            view.navigateToPersonalize(clipMacAddress, seat)
        } else {
            view.navigateToCustomization(clipMacAddress, seat)
        }
    }

    private fun loadSeats() {
        view.showLoading()
        // A failed load is logged and offers retry, but an absent vendor gives an empty list: with
        // vendors a and b and vendorSlug c, showSeats receives no seats.
        disposables += getSeatsVendors.execute()
            .map(::seatsOfVendor)
            .subscribe({ view.showSeats(it) }, {
                Timber.e(it)
                view.showRetry()
            })
    }

    /** The vendor's seats; a vendor missing from the answer has none. */
    private fun seatsOfVendor(vendors: List<VendorSeats>): List<ProductInfo> =
        vendors.firstOrNull { it.seatVendor.slug == vendorSlug }?.seats.orEmpty()
}
