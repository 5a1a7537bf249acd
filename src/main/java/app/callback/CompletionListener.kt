/*
 * Declares a one-method callback signalled when some work completes.
 */
package app.callback

interface CompletionListener {
    fun onComplete2()
}
