/*
 * Callbacks through which CountryPresenter fills in, reports from and closes the country screen.
 */
package ui.country

import app.di.holder.MvpView
import app.model2.Country

interface CountryView : MvpView {
    fun showCountries(countries: List<Country>)

    fun close()

    fun showLocationCountryCode(format: String)

    fun showSelectedCountry(code: String, name: String)
}
