/*
 * Callback that receives the loaded list of countries, or the throwable on failure.
 */
package app.callbacks

import app.model2.Country

interface ListView : app.callbacks.CallbackBase {
    fun onLoaded(countries: List<Country>)
    fun onError(throwable: Throwable)
}
