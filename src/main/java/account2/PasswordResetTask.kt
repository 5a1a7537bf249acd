/*
 * Requests a password reset link for the account named by the given string, which is wrapped in
 * ForgotPasswordUserData for the account service. Success calls the LoadingView's onStarted, and
 * errors go to its onError.
 */
package account2

import app.callbacks.LoadingView
import app.support.BackgroundTask
import app.support.Result
import app.userdata.ForgotPasswordUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class PasswordResetTask @Inject
internal constructor(private val restApiHelper: AccountRestClient,private val accountRestService: AccountRestServiceApi) :
        BackgroundTask<LoadingView, Unit, String>() {

    override fun doInBackground(data: String): Result<Unit> {
        val call = this.accountRestService.requestPasswordResetLink(ForgotPasswordUserData(data))
        restApiHelper.executeCall(call)
        // The response body is not read. Reaching this line only means executeCall returned
        // without throwing.
        return Result(Unit)
    }

    override fun onBackgroundError(callback: LoadingView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: LoadingView, result: Result<Unit>) {
        callback.onStarted()
    }
}
