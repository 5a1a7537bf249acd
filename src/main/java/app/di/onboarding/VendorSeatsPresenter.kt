/*
 * Presenter for picking a seat by vendor; it holds the device type and clip MAC address that later
 * navigation and scan calls pass to the view. Attaching a view starts a load, whose result is
 * filtered and ordered before it is shown; a failure shows a retry state. The other methods
 * forward user actions to the view.
 */
package app.di.onboarding

import app.base.BasePresenter
import app.factories.ProductInfo
import app.presenter.factory.SeatVendorLoader
import app.seat.SensorSeries
import javax.inject.Inject

class VendorSeatsPresenter @Inject constructor(
        private val deviceType: SensorSeries,
        private val clipMacAddress: String,
        private val getSeatsVendors: SeatVendorLoader)
    : BasePresenter<VendorSeatsView>() {

    override fun attachView(mvpView: VendorSeatsView) {
        super.attachView(mvpView)
        loadVendorSeats()
    }


    fun close() {
        view.close()
    }

    fun onSeatSelected(seat: ProductInfo) {
        view.openSeatSettings(clipMacAddress, seat, deviceType)
    }

    fun onAddClicked() {
        view.refreshSeats()
    }

    fun onScanResult(scanResult: String) {
        view.applyScanResult(scanResult, clipMacAddress, deviceType)
    }

    fun reload() {
        loadVendorSeats()
    }

    private fun loadVendorSeats() {
        view.showLoading()

        // showLoading comes first, then either showVendorSeats or showTryAgain; the subscription
        // is kept in disposables.
        disposables.add(getSeatsVendors.execute().subscribe(
                { vendorSeats -> onVendorSeatsLoaded(vendorSeats) },
                { error -> onVendorSeatsError(error) }
        ))
    }

    /**
     * Sorting on a Boolean descending is stable, so [A, C, B], with only C matching isCybex(),
     * becomes [C, A, B].
     */
    private fun onVendorSeatsLoaded(vendorSeats: List<VendorSeats>) {
        // Vendors without seats are hidden; Cybex vendors come first
        view.showVendorSeats(vendorSeats
                .filter { it.seats.isNotEmpty() }
                .sortedByDescending { it.isCybex() }
        )
    }

    private fun onVendorSeatsError(throwable: Throwable) {
        // The throwable is not passed on; the view only learns that the load failed.
        view.showTryAgain()
    }
}
