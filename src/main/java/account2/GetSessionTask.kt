/*
 * Fetches the current account through the REST helper, not the local store, and passes it to a
 * ContentView. Any error is forwarded to its onError.
 */
package account2

import app.callbacks.ContentView
import app.model2.Account as Account2
import app.support.BackgroundTask
import app.support.Result
import apierror.AccountRestClient
import javax.inject.Inject

class GetSessionTask @Inject
internal constructor(private val restApiHelper: AccountRestClient) :
        BackgroundTask<ContentView, Account2, Unit>() {

    override fun doInBackground(data: Unit): Result<Account2> {
        return Result(restApiHelper.getCurrentAccount())
    }

    override fun onBackgroundError(callback: ContentView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: ContentView, result: Result<Account2>) {
        // A null value reaches neither onLoaded nor onError.
        result.value?.let { callback.onLoaded(it) }
    }
}
