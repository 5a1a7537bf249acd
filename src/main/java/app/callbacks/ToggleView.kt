/*
 * Callback that receives the new enabled state after a toggle, or the error.
 */
package app.callbacks

interface ToggleView : app.callbacks.CallbackBase {
    fun onToggled(enabled: Boolean)
    fun onError(throwable: Throwable)
}
