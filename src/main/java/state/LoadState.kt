/*
 * Two load states: still loading, or offering a retry.
 */
package state

enum class LoadState {

    LOADING,

    RETRY
}
