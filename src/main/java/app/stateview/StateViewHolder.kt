/*
 * Bridges state callbacks into Rx: the listener pushes each StateView into a serialized
 * BehaviorSubject, which is safe for onNext from several threads, and asObservable hides it so new
 * subscribers get the latest state but cannot emit.
 */
package app.stateview

import app.devicestate.Ss2DongleVehicleState
import app.devicestate.StateNotifier.StateListener
import app.devicestate.StateView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class StateViewHolder @Inject constructor() {

    private val subject = BehaviorSubject.create<StateView>().toSerialized()

    val stateListener: StateListener = object : Ss2DongleVehicleState.Stub(), StateListener {
        override fun onStateChanged(stateView: StateView) {
            subject.onNext(stateView)
        }
    }

    fun asObservable(): Observable<StateView> {
        return subject.hide()
    }
}
