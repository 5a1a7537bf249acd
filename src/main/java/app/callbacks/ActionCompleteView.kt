/*
 * Callback for an action that either completes or fails with a throwable.
 */
package app.callbacks

interface ActionCompleteView : app.callbacks.CallbackBase {
    fun onComplete()
    fun onError(throwable: Throwable)
}
