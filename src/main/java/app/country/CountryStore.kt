/*
 * Saves and loads Country objects through StorageCache, keyed by a fixed prefix plus the country
 * code.
 */
package app.country

import app.model2.Country
import app.persistence.StorageCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryStore @Inject constructor(
        private val persistence: StorageCache
) {
    fun saveCountry(country: Country) {
        // Code "FR" yields the key "country_FR"; loadCountry builds the same key to read it back.
        persistence.save("$COUNTRY_KEY${country.code}", country)
    }

    fun loadCountry(countryCode: String): Country? {
        return persistence.get("$COUNTRY_KEY$countryCode") as Country?
    }

    companion object {
        private const val COUNTRY_KEY = "country_"
    }
}
