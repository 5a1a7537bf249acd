/*
 * Changes the signed-in user's password through the REST API and signals completion to an
 * ActionCompleteView. The account check runs first, then executeCall sends the request; the method
 * yields Result(Unit), so success carries no data and onBackgroundSuccess calls onComplete without
 * reading the result.
 */
package account2

import app.callbacks.ActionCompleteView
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import app.userdata.ChangePasswordUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class ChangePasswordTask @Inject
constructor(private val restApiHelper: AccountRestClient,
            private val accountRestServiceApi: AccountRestServiceApi,
            private val accountStore: AccountStore) : BackgroundTask<ActionCompleteView, Unit, ChangePasswordUserData>() {

    override fun doInBackground(data: ChangePasswordUserData): Result<Unit> {
        accountStore.getCurrentAccount() ?: throw UserNotLoggedInException()

        val call = accountRestServiceApi.changePassword(data)
        // The response body is ignored; an exception from executeCall ends the method before
        // Result(Unit) is built.
        restApiHelper.executeCall(call)
        return Result(Unit)
    }

    override fun onBackgroundError(callback: ActionCompleteView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: ActionCompleteView, result: Result<Unit>) {
        callback.onComplete()
    }
}
