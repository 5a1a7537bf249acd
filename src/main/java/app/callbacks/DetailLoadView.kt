/*
 * Callback that delivers a loaded detail account, or the failure that happened instead.
 */
package app.callbacks

import app.model2.Account as Account2

interface DetailLoadView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
