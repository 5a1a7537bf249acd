/*
 * Callback that receives a loaded model2 account, or the error that stopped the load.
 */
package app.callbacks

import app.model2.Account as Account2

interface ContentView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
