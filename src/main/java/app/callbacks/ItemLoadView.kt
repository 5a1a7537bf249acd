/*
 * Callback that receives a loaded account for an item, or the error.
 */
package app.callbacks

import app.model2.Account as Account2

interface ItemLoadView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
