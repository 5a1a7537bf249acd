/*
 * Resolves a country code to a Country as a Single, checking the local store first and falling
 * back to the server's list only on a miss. withCountryCode must be called before the use case
 * builds its Single, since buildSingle reads the code at that moment. The server path saves the
 * match, so the next request for the same code is answered locally.
 */
package com.pelrano.sensorsafe.domain.country

import app.callbacks.ListView
import app.country.CountryStore
import app.model2.Country
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import user.CareeUserManager

/**
 * Finds the country for a country code: from the local country store when it was saved before,
 * otherwise from the server's country list, saving the match. An unknown code ends in an error.
 */
class GetCountryByCountryCodeSingler @Inject constructor(
    private val careeUserManager: CareeUserManager,
    private val countryStore: CountryStore
) : BaseSingleUseCase<Country>() {

    /**
     * Mutable state shared between withCountryCode and buildSingle; it is null until
     * withCountryCode is called.
     */
    private var countryCode: String? = null

    /**
     * apply returns this use case, so the call can be chained before subscribing.
     */
    fun withCountryCode(countryCode: String?) = apply {
        this.countryCode = countryCode
    }

    override fun buildSingle(): Single<Country> {
        val code = countryCode
            ?: return Single.error(NoSuchElementException("No country code given"))
        val stored = countryStore.loadCountry(code)
        // A stored country is emitted directly, without any network request.
        return if (stored != null) Single.just(stored) else loadFromServer(code)
    }

    /**
     * Disposing closes the pending countries request.
     */
    private fun loadFromServer(code: String): Single<Country> = Single.create { emitter ->
        val closeable = careeUserManager.loadCountries(object : ListView {
            override fun onLoaded(countries: List<Country>) {
                // Matching ignores case, and the first match wins: code "de" finds a country whose
                // code is "DE".
                val country = countries.firstOrNull { it.code.equals(code, ignoreCase = true) }
                when {
                    // After disposal the result is dropped, and even a match is not saved.
                    emitter.isDisposed -> Unit
                    country == null -> emitter.onError(NoSuchElementException("Unknown country code $code"))
                    else -> {
                        // Saving happens before emitting, so the store already holds the country
                        // when the subscriber is called.
                        countryStore.saveCountry(country)
                        emitter.onSuccess(country)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) emitter.onError(throwable)
            }
        })
        // Disposing the Single closes the handle returned by loadCountries.
        emitter.setCancellable { closeable.close() }
    }
}
