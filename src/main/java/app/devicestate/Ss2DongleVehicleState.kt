package app.devicestate

/**
 * Receiver of the service's device state: InternalBluetoothService's binder takes it in
 * registerCallback/unregisterCallback and DashboardPresenter sends every new StateView to it.
 */
interface Ss2DongleVehicleState {
    fun sendState(state: StateView)
}
