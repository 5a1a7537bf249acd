/*
 * Loads the car manufacturer list once a view attaches, shows it, and keeps a copy so search text
 * can filter it without reloading. Navigation, selection and voice search are passed straight to
 * the view.
 */
package app.picker

import app.base.BasePresenter
import app.extensions.filterBrandNames
import app.vehicle.ManufacturersLoader
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import ui.brand.ListItem
import java.util.Locale
import javax.inject.Inject

class CarManufacturerPresenter @Inject constructor(
        private val getCarManufacturerObservabler: ManufacturersLoader
) : BasePresenter<CarManufacturerView>() {

    /**
     * Stays empty until loading succeeds, so a search made earlier shows an empty list.
     */
    private var manufacturers = listOf<ListItem>()

    override fun attachView(mvpView: CarManufacturerView) {
        super.attachView(mvpView)
        // The subscription is added to disposables. A load error is only logged, which leaves
        // manufacturers empty.
        disposables += getCarManufacturerObservabler.prepare().cache()
                .subscribe({ onManufacturersLoaded(it) }, ::onLoadError)
    }

    private fun onManufacturersLoaded(list: List<ListItem>) {
        value.showManufacturers(list)

        this.manufacturers = list
    }

    private fun onLoadError(ex: Throwable) {
        Timber.e(ex)
    }

    fun onNavigateUp() {
        // Closes the picker; nothing is reloaded.
        value.close()
    }

    fun onManufacturerSelected(name: String) {
        value.showSelectedManufacturer(name)
    }

    fun onVoiceSearchClicked() {
        value.startVoiceSearch()
    }

    fun onSearchTextChanged(searchText: String) {
        // Lowercases the text with Locale.ROOT, then always filters the full loaded list rather
        // than the previous result.
        value.showManufacturers(manufacturers.filterBrandNames(searchText.lowercase(Locale.ROOT)))
    }

}
