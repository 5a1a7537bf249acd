/*
 * Callback that receives the account for a settings screen, or the load error.
 */
package app.callbacks

import app.model2.Account as Account2

interface SettingsView : app.callbacks.CallbackBase {
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
