/*
 * Declares the Retrofit calls for the auth server: three form-encoded token grants, the
 * certificate set and the current account. These paths start with a slash, so Retrofit resolves
 * them from the host root, not from the base URL's path.
 */
package com.ralnetra.accountsdk.rest.endpoints

import app.model2.Account as Account2
import app.model2.OpenIdToken
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthRestServiceApi {
    /**
     * All three token calls post to the same URL. The default grantType selects the grant, and a
     * caller may pass a different value.
     */
    @FormUrlEncoded
    @POST("/auth/token")
    fun authenticatePassword(
        @Field("username")
        username:String,
        @Field("password")
        password:String,
        @Field("grant_type")
        grantType:String="password"
    ): Call<OpenIdToken>

    @FormUrlEncoded
    @POST("/auth/token")
    fun authenticateFacebook(
    @Field("facebook_access_token")
    facebookAccessToken:String,
    @Field("grant_type")
    grantType:String="facebook"
    ): Call<OpenIdToken>

    @FormUrlEncoded
    @POST("/auth/token")
    fun refreshToken(
        @Field("refresh_token")
        refreshToken: String,
        @Field("grant_type")
        grantType: String="refresh_token"
    ): Call<OpenIdToken>

    @GET("/auth/certs")
    fun getCerts():Call<JsonObject>

    @GET("/auth/me")
    fun me(@Header("Authorization") authorization:String):Call<Account2>

}
