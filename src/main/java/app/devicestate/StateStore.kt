/*
 * Defines publishing a new StateView and subscribing to the stream of states.
 */
package app.devicestate

import io.reactivex.Observable

interface StateStore {
    fun updateState(newState: StateView)

    fun observeState(): Observable<StateView>
}
