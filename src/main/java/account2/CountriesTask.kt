/*
 * Loads the country list from the REST service once and keeps it in memory. Because the class is a
 * singleton, every injected user shares the same cache, so later runs return the stored list
 * without a request.
 */
package account2

import app.callbacks.ListView
import app.model2.Country
import app.support.BackgroundTask
import app.support.Result
import apierror.AccountRestClient
import com.ralnetra.accountsdk.rest.endpoints.CountriesRestServiceApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountriesTask @Inject
internal constructor(private val countriesRestService: CountriesRestServiceApi, private val restApiHelper: AccountRestClient) :
        BackgroundTask<ListView, List<Country>, Unit>() {

    // Cached after the first successful load
    private var countries: List<Country> = emptyList()

    override fun doInBackground(data: Unit): Result<List<Country>> {

        // An empty list counts as not loaded yet, so an empty server reply leads to a fresh
        // request on each run.
        if (countries.isNotEmpty()) return Result(countries)

        val call = this.countriesRestService.get()
        val response = restApiHelper.executeNonNull(call)
        countries = response.countries
        return Result(response.countries)
    }

    override fun onBackgroundError(callback: ListView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: ListView, result: Result<List<Country>>) {
        // An empty or missing list gets no callback, neither onLoaded nor onError.
        if (!result.value.isNullOrEmpty()) callback.onLoaded(result.value!!)
    }
}
