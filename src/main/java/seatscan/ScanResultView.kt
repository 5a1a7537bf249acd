/*
 * The screen contract ScanResultPresenter drives: progress and the three lookup outcomes, the seat
 * photo and account country, and the two exits of rescanning or personalising with the clip.
 */
package seatscan

import app.di.holder.MvpView
import app.factories.ProductInfo
import app.seat.SensorSeries

/**
 * The result of scanning a car seat's barcode: found, not found or not usable with the clip.
 */
interface ScanResultView : MvpView {

    fun showProgress()

    fun showSeatFound()

    fun showSeatNotFound()

    fun showSeatNotPermitted()

    fun setCountryCode(countryCode: String)

    fun showPhoto(photo: String)

    fun launchScanner()

    fun navigateToPersonalize(clipMacAddress: String, seatProduct: ProductInfo, deviceType: SensorSeries)

    fun close()
}
