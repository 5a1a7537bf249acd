/*
 * Callback that reports that an operation has started, or that it failed.
 */
package app.callbacks

interface LoadingView : app.callbacks.CallbackBase {
    fun onStarted()
    fun onError(throwable: Throwable)
}
