package app.callbacks

import app.model2.Country

/**
 * Receives the list of countries, or the error that stopped the load.
 */
interface ListView : app.callbacks.CallbackBase {
    fun onCountriesLoaded(countries: List<Country>)
    fun onListError(throwable: Throwable)
}
