/*
 * attachView starts two pieces of work: an account fetch that hands the view its country code, and
 * a lookup of the barcode injected at construction. Each lookup clears result and shows progress;
 * an answer is stored and shown as found or not permitted, and a failed query shows not found. The
 * one try-again button then reads result to choose between personalisation and a new scan.
 */
package seatscan

import account4.GetAccountUseCase
import app.base.BasePresenter
import app.di.factories.BarcodeProductQuery
import app.di.factories.ProductCompatibilityResult
import app.seat.SensorSeries
import com.pelrano.sensorsafe.injection.qualifier.BarCodeNumber
import com.pelrano.sensorsafe.injection.qualifier.ClipMacAddress
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

/**
 * Looks up the car seat whose barcode was scanned. A compatible seat goes on to personalisation
 * with the clip; an unknown or incompatible one offers a new scan.
 */
class ScanResultPresenter @Inject constructor(
    @BarCodeNumber private val barcodeNumber: String,
    @ClipMacAddress private val clipMacAddress: String,
    private val deviceType: SensorSeries,
    private val getAccountSingler: GetAccountUseCase,
    private val productQuery: BarcodeProductQuery
) : BasePresenter<ScanResultView>() {

    /** The last lookup's answer; null while loading or when no seat has this barcode. */
    private var result: ProductCompatibilityResult? = null

    override fun attachView(mvpView: ScanResultView) {
        super.attachView(mvpView)
        // A failed account fetch is only logged; the scan result still loads.
        disposables += getAccountSingler.execute()
            .subscribe({ view.setCountryCode(it.countryCode) }, Timber::d)
        lookUp(barcodeNumber)
    }

    fun onSeatScanned(barcode: String) = lookUp(barcode)

    /** The button confirms a compatible seat, or else scans again. */
    fun onTryAgainClicked() {
        // Copied to a local so Kotlin can smart-cast the mutable property; while loading or after
        // a failed query it is null, so the button rescans.
        val found = result
        if (found != null && found.isCompatible) {
            view.navigateToPersonalize(clipMacAddress, found.product, deviceType)
        } else {
            view.launchScanner()
        }
    }

    fun onBackClicked() = view.close()

    private fun lookUp(barcode: String) {
        // Cleared first so a tap during loading cannot navigate with the previous seat.
        result = null
        view.showProgress()
        productQuery.setBarcodeNumber(barcode).executeWithError(::onProductLoaded, ::onProductError)
    }

    private fun onProductLoaded(loaded: ProductCompatibilityResult) {
        result = loaded
        // No photo call is made when url456 is null.
        loaded.product.mainImage.url456?.let { view.showPhoto(it) }
        if (loaded.isCompatible) view.showSeatFound() else view.showSeatNotPermitted()
    }

    private fun onProductError(error: Throwable) {
        Timber.d(error)
        // result stays null from lookUp, so try again opens the scanner.
        view.showSeatNotFound()
    }

    override fun clear() {
        productQuery.dispose()
        super.clear()
    }
}
