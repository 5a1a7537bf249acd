/*
 * Callback that signals a load had nothing to show; it carries no payload.
 */
package app.callbacks

interface EmptyView : app.callbacks.CallbackBase {
    fun onEmpty()
}
