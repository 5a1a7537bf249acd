package response

import app.model2.Country

/**
 * Body of the `countries` endpoint: the countries a user can pick for the account.
 */
data class CountriesResponse(val countries: List<Country>)
