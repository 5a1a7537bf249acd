/*
 * Logs a user in with a Facebook access token and, when the backend asks for registration, gathers
 * profile data from the Facebook Graph API instead. doInBackground sends the token to
 * FacebookAuthenticator and saves the built account. If that fails with an ApiException whose
 * error is "registration_required", onBackgroundError starts an asynchronous me-request, parses
 * the raw JSON into FacebookUserData and passes it with the token to the LoginView's onLoggedIn.
 * Other failures go to the view's onError.
 */
package account2

import android.os.Bundle
import app.auth.FacebookAuthenticator
import app.callbacks.LoginCallback
import app.callbacks.LoginView
import app.model2.Account as Account2
import app.model2.FacebookUserData
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import apierror.AccountRestClient
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.ralnetra.accountsdk.exception.ApiException
import com.google.gson.JsonParser
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class FacebookLoginTask @Inject
constructor(private val facebookAuthenticator: FacebookAuthenticator,
            private val restApiHelper: AccountRestClient,
            private val accountStore: AccountStore) : BackgroundTask<LoginView, Account2, AccessToken>() {

    // executeAsync returns at once, so the caller hears back only through the LoginCallback once
    // the Graph response arrives.
    private fun requestFacebookUser(facebookAccessToken: AccessToken,
                                    callback: LoginCallback) {
        val facebookGraphRequest = GraphRequest.newMeRequest(facebookAccessToken) { jsonObject, response -> parseFacebookResponse(callback, facebookAccessToken, jsonObject, response) }

        // specify which fields should be loaded
        val bundle = Bundle()
        // The nested field syntax asks for the location object's own location sub-object with
        // country_code, which parseFacebookResponse reads as location.location.country_code.
        bundle.putString("fields", "email,first_name,middle_name,last_name,location{location{country_code}}")
        facebookGraphRequest.parameters = bundle
        facebookGraphRequest.executeAsync()
    }

    private fun parseFacebookResponse(facebookLoginView: LoginCallback,
                                      facebookAccessToken: AccessToken,
                                      jsonObject: JSONObject?,
                                      response: GraphResponse?) {
        try {
            val rawResponse = response?.rawResponse
            // only log when a logging tree is planted
            if (Timber.treeCount() > 0) {
                Timber.d(null as Throwable?, "rawResponse=" + rawResponse)
            }
            // The text of rawResponse is parsed; the jsonObject argument the Graph callback hands
            // over is not read.
            val jsonElement = JsonParser().parse(rawResponse)
            val jsonObj = jsonElement.asJsonObject
            // email is optional and becomes null when the key is absent.
            val email = if (jsonObj.has("email")) jsonObj.get("email").asString else null
            // first_name and last_name are read without a has check: a missing key makes get
            // return null, the asString call then throws, and the catch below turns that into
            // onError.
            val givenName = jsonObj.get("first_name").asString
            val familyName = jsonObj.get("last_name").asString
            val location = if (jsonObj.has("location")) jsonObj.get("location").asJsonObject else null
            var countryCode: String? = null
            var country: String? = null
            // Both country fields stay null unless the outer and the inner location objects are
            // both present; for example {"location":{"location":{"country_code":"DE"}}} gives
            // countryCode "DE" and country null.
            if (location != null && location.has("location")) {
                val loc = location.get("location").asJsonObject
                countryCode = if (loc.has("country_code")) loc.get("country_code").asString else null
                country = if (loc.has("country")) loc.get("country").asString else null
            }
            facebookLoginView.onLoggedIn(facebookAccessToken, FacebookUserData(givenName, familyName, email, countryCode, country))
        } catch (e: Exception) {
            if (Timber.treeCount() > 0) {
                Timber.e(e, "Can not load user data via Facebook")
            }
            facebookLoginView.onError(e)
        }

    }

    override fun doInBackground(data: AccessToken): Result<Account2> {
        val authenticatedAccount = facebookAuthenticator.authenticate(data.token)
        authenticatedAccount.value?.let {
            // The "facebook" tag marks how the account was built, in the same position where the
            // email login passes "password".
            val account2 = restApiHelper.buildAccountInfo(it, "facebook")
            accountStore.saveAccount(account2)
            return Result<Account2>(account2)
        }
        return authenticatedAccount.toResult()
    }

    override fun onBackgroundError(callback: LoginView, error: Throwable) {
        // Only this error code triggers the profile fetch; in that case the view's onError is
        // reached only if the fetch or parse fails.
        if (error is ApiException && error.apiError.error == "registration_required") {
            // getData() is passed as the access token for the Graph request, and both callback
            // methods simply forward to the LoginView.
            requestFacebookUser(getData(), object : LoginCallback {
                override fun onLoggedIn(facebookAccessToken: AccessToken, facebookUserData: FacebookUserData) {
                    callback.onLoggedIn(facebookAccessToken, facebookUserData)
                }

                override fun onError(throwable: Throwable) {
                    callback.onError(throwable)
                }
            })
        } else {
            callback.onError(error)
        }
    }

    override fun onBackgroundSuccess(callback: LoginView, result: Result<Account2>) {
        result.value?.let { callback.onLoaded(it) }
    }
}
