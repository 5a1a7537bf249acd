/*
 * Folds scanning events into a screen state made of a scan flag and a set of discovered seats,
 * both kept between calls, and returns that state after each event.
 */
package app.devices3

import app.action.DeviceEvent
import app.devicestate.DiscoveredSeatView
import app.devicestate.ScanningView
import app.projection2.ProjectionRequests
import javax.inject.Inject

class DeviceListReducer @Inject constructor() {

    private var scanning = false
    private val seats = mutableSetOf<DiscoveredSeatView>()

    fun reduce(event: DeviceEvent): ProjectionRequests<ScanningView> {
        when (event) {
            is DeviceEvent.ScanStartedEvent -> {
                seats.clear()
                scanning = true
            }
            is DeviceEvent.ScanStoppedEvent ->
                scanning = false
            is DeviceEvent.CalraZoDiscovery.CalraZoEvent -> {
                // A seat is replaced rather than duplicated: any old entry with the same
                // identifier is removed before the new one is added.
                seats.removeAll { it.identifier == event.identifier.macAddress }
                seats.add(DiscoveredSeatView(
                    identifier = event.identifier.macAddress,
                    isBuckled = event.isBuckled,
                    connectable = event.isConnectable))
            }
            is DeviceEvent.BluetoothOffEvent -> {
                seats.clear()
                scanning = false
            }
            else -> {}
        }
        // Every event, even an ignored one, yields a projection; retain is true whenever scanning
        // is off, for example after BluetoothOffEvent.
        return ProjectionRequests(
            state = ScanningView(
                isScanning = scanning,
                discoveredSeats = seats.toList()),
            retain = !scanning)
    }
}
