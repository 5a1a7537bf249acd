/*
 * Declares one Retrofit GET call that fetches the countries list.
 */
package com.ralnetra.accountsdk.rest.endpoints

import response.CountriesResponse
import retrofit2.Call
import retrofit2.http.GET

interface CountriesRestServiceApi {
    @GET("countries")
    fun get():Call<CountriesResponse>
}
