/*
 * Declares the Retrofit endpoints for account management: token requests for password reset and
 * email change, registration, email existence check, user info and password changes, and account
 * deletion. These paths have no leading slash, so Retrofit resolves them relative to the base
 * URL's path. Only emailExists reads a response body; the others return Call<Unit>.
 */
package com.ralnetra.accountsdk.rest.endpoints

import app.registration.EmailRegistration
import app.registration.FacebookRegistration
import app.userdata.ChangeEmailUserData
import app.userdata.ChangePasswordUserData
import app.userdata.ChangeUserInfoUserData
import app.userdata.EmailExistsUserData
import app.userdata.ForgotPasswordUserData
import response.EmailExistsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT

interface AccountRestServiceApi {
    @POST("account/lost-password/request-token")
    fun requestPasswordResetLink(@Body userData: ForgotPasswordUserData):Call<Unit>

    /**
     * Shares the registration path with emailRegistration; the two differ only in the request body
     * type they send.
     */
    @POST("account/registration")
    fun facebookRegistration(@Body facebookRegistration: FacebookRegistration):Call<Unit>

    @POST("account/registration")
    fun emailRegistration(@Body emailRegistration: EmailRegistration):Call<Unit>

    @POST("account/exists")
    fun emailExists(@Body emailExistsUserData: EmailExistsUserData):Call<EmailExistsResponse>

    @PUT("account/user-info")
    fun changeUserInfo(@Body changeUserInfoUserData: ChangeUserInfoUserData):Call<Unit>

    @POST("account/change-email/request-token")
    fun changeEmail(@Body changeEmailUserData: ChangeEmailUserData):Call<Unit>

    @POST("account/change-password")
    fun changePassword(@Body changePasswordUserData: ChangePasswordUserData):Call<Unit>

    @DELETE("account")
    fun deleteAccount():Call<Unit>
}
