/*
 * Screen contract for the vendor seat picker: loading, retry, the vendor list, seat settings
 * navigation, scan handling and closing.
 */
package app.di.onboarding

import app.di.holder.MvpView
import app.factories.ProductInfo
import app.seat.SensorSeries

interface VendorSeatsView : MvpView {
    fun close()
    fun showLoading()
    fun showTryAgain()
    fun openSeatSettings(clipMacAddress: String, seat: ProductInfo, deviceType: SensorSeries)
    fun refreshSeats()
    fun applyScanResult(scanResult: String, clipMacAddress: String, deviceType: SensorSeries)
    fun showVendorSeats(vendorSeats: List<VendorSeats>)
}
