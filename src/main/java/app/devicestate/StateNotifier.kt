/*
 * A screen implements only onStateChanged; the binder call sendState is routed to it.
 */
package app.devicestate

/**
 * The client side of the service's state stream.
 */
interface StateNotifier {

    /** A state receiver a screen registers with the service; each state sent arrives in onStateChanged. */
    interface StateListener : Ss2DongleVehicleState {
        fun onStateChanged(stateView: StateView)

        override fun sendState(state: StateView) = onStateChanged(state)
    }
}
