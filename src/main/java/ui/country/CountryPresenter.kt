/*
 * Drives the country screen. Once a view is attached, it loads all countries and looks up the
 * location country code, passing each result to the view. A search replaces the list shown.
 * Choosing a country saves it first, then reports it and closes the screen. Every callback reads
 * value, so attachView must run before any other call, and clear disposes all four tasks.
 */
package ui.country

import app.di.holder.ValueHolder
import app.di.location.CountrySearchTask
import app.di.location.LoadCountriesTask
import app.di.location.LocationCountryLookup
import app.di.location.SaveCountryTask
import app.model2.Country
import timber.log.Timber
import javax.inject.Inject

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
class CountryPresenter @Inject constructor(
    getAllCountriesSingler: LoadCountriesTask,
    getFilteredCountriesSingler: CountrySearchTask,
    getCountryCodeSingler: LocationCountryLookup,
    cacheCountryCompletabler: SaveCountryTask
) : ValueHolder<CountryView>() {
    private val getAllCountriesUseCase: LoadCountriesTask = getAllCountriesSingler
    private val getFilteredCountriesUseCase: CountrySearchTask = getFilteredCountriesSingler
    private val getCountryCodeUseCase: LocationCountryLookup = getCountryCodeSingler
    private val cacheCountryUseCase: SaveCountryTask = cacheCountryCompletabler

    override fun clear() {
        // All four tasks are disposed before the holder's own clear runs.
        getAllCountriesUseCase.dispose()
        getFilteredCountriesUseCase.dispose()
        getCountryCodeUseCase.dispose()
        cacheCountryUseCase.dispose()
        super.clear()
    }

    override fun attachView(mvpView: CountryView) {
        // The view is stored before the tasks start, because their callbacks read value.
        super.value = mvpView
        getAllCountriesUseCase.execute(
            { value.showCountries(it) })
        // A failed lookup is only logged. The list still appears, but without the location row.
        getCountryCodeUseCase.executeWithError(
            { value.showLocationCountryCode(it) },
            { Timber.e(it) }
        )
    }

    fun closeView() {
        value.close()
    }

    fun selectCountry(country: Country) {
        // The view is updated and closed only inside the save's callback, so nothing is reported
        // unless the save completes.
        cacheCountryUseCase.setCountry(country).execute {
            value.showSelectedCountry(country.code, country.name)
            value.close()
        }
    }

    fun searchCountries(search: String) {
        // The search text is set on the task before it runs, and its results replace the whole
        // list shown in the view.
        getFilteredCountriesUseCase.setSearch(search)
            .execute { countries -> value.showCountries(countries) }
    }
}
