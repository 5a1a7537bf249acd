/*
 * Asks the account service whether an account exists for the given email data, and reports the
 * answer to a ToggleView as a boolean.
 */
package account2

import app.callbacks.ToggleView
import app.support.BackgroundTask
import app.support.Result
import app.userdata.EmailExistsUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class EmailExistsTask @Inject
internal constructor(private val restApiHelper: AccountRestClient, private val accountRestService: AccountRestServiceApi) :
        BackgroundTask<ToggleView, Boolean, EmailExistsUserData>() {

    override fun doInBackground(data: EmailExistsUserData): Result<Boolean> {
        val call = this.accountRestService.emailExists(data)
        val response = restApiHelper.executeNonNull(call)
        // Only the accountExists flag of the response is passed on.
        return Result(response.accountExists)
    }

    override fun onBackgroundError(callback: ToggleView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: ToggleView, result: Result<Boolean>) {
        // A null value skips the callback, so the view hears neither true nor false.
        result.value?.let {
            callback.onToggled(it)
        }
    }
}
