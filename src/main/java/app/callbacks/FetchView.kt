/*
 * Callback that delivers a fetched account, or the throwable that ended the fetch.
 */
package app.callbacks

import app.model2.Account as Account2

interface FetchView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
