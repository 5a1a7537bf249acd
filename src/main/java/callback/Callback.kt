/*
 * A listener told through onComplete, which passes no result or error.
 */
package callback

interface Callback {
    fun onComplete()
}
