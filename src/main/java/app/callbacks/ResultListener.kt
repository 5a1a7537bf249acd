/*
 * Generic callback that delivers one success result of type T, or a throwable.
 */
package app.callbacks

interface ResultListener<T> : app.callbacks.CallbackBase {
    fun onSuccess(result: T)
    fun onError(throwable: Throwable)
}
