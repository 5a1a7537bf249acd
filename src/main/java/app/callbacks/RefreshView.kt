/*
 * Callback that reports that a refresh has finished, or that it failed.
 */
package app.callbacks

interface RefreshView : app.callbacks.CallbackBase {
    fun onDone()
    fun onError(throwable: Throwable)
}
