/*
 * Callback that receives the account after an update, or the update's error.
 */
package app.callbacks

import app.model2.Account as Account2

interface UpdateView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
