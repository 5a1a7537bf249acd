/*
 * Callback that receives a loaded account, which may be null; it declares no error method.
 */
package app.callbacks

import app.model2.Account as Account2

interface DataView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2?)
}
