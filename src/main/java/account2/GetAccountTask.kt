/*
 * Reads the current account from the local account store, with no network call, and hands it to a
 * DataView even when it is null.
 */
package account2

import app.callbacks.DataView
import app.model2.Account as Account2
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import javax.inject.Inject

class GetAccountTask @Inject
internal constructor(private val accountStore: AccountStore) :
        BackgroundTask<DataView, Account2?, Unit>() {

    override fun doInBackground(data: Unit): Result<Account2?> {
        return Result(accountStore.getCurrentAccount())
    }

    // Errors are ignored here, so the view receives no call on failure.
    override fun onBackgroundError(callback: DataView, error: Throwable) {}

    override fun onBackgroundSuccess(callback: DataView, result: Result<Account2?>) {
        callback.onLoaded(result.value)
    }
}
