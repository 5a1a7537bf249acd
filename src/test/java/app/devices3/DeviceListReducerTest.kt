/*
 * Feeds DeviceListReducer scan, discovery and Bluetooth events and checks the state and retain
 * flag of each result. The reducer keeps its state between calls, so each test uses one instance
 * and the order of the events matters.
 */
package app.devices3

import app.action.DeviceEvent
import app.action.SeatIdentifier
import app.action.Temperature
import app.devicestate.DiscoveredSeatView
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Clips found while scanning for a new SS3 clip, as the pairing screen sees them. */
class DeviceListReducerTest {

    private val t = Instant.ofEpochSecond(1_000)
    /**
     * Only mac, connectable and buckled vary; rssi -60, 7 and 21 degrees are fixed. The expected
     * views read (mac, connectable, buckled), so C2 with connectable false and buckled true
     * becomes DiscoveredSeatView("C2", false, true).
     */
    private fun found(mac: String, buckled: Boolean, connectable: Boolean = true) =
        DeviceEvent.CalraZoDiscovery.CalraZoEvent(t, SeatIdentifier(mac, "serial-$mac"), connectable, -60, 7, Temperature(21f), buckled, false)

    @Test fun scanCollectsEachClipOnceAndStartsEmptyAgain() {
        val reducer = DeviceListReducer()
        assertTrue(reducer.reduce(DeviceEvent.ScanStartedEvent(t)).state.isScanning)
        reducer.reduce(found("C1", buckled = false))
        reducer.reduce(found("C1", buckled = false))
        val scanning = reducer.reduce(found("C2", buckled = true, connectable = false))
        // C1 reported twice appears once, and seats stay in the order they were first found.
        assertEquals(listOf(DiscoveredSeatView("C1", true, false), DiscoveredSeatView("C2", false, true)), scanning.state.discoveredSeats)
        // While scanning, the result is not retained.
        assertFalse(scanning.retain)

        val stopped = reducer.reduce(DeviceEvent.ScanStoppedEvent(t))
        assertFalse(stopped.state.isScanning)
        assertEquals(2, stopped.state.discoveredSeats.size)
        // Stopping keeps the found clips and marks the result retained.
        assertTrue(stopped.retain)

        // A new scan starts from an empty list.
        assertEquals(emptyList<DiscoveredSeatView>(), reducer.reduce(DeviceEvent.ScanStartedEvent(t)).state.discoveredSeats)
        reducer.reduce(found("C3", buckled = true))
        // Bluetooth going off stops the scan and drops C3, which was found during it.
        val off = reducer.reduce(DeviceEvent.BluetoothOffEvent(t))
        assertFalse(off.state.isScanning)
        assertEquals(emptyList<DiscoveredSeatView>(), off.state.discoveredSeats)
    }

    @Test fun aClipReportedAgainWithAnotherBuckleStateIsListedOnceWithItsLatestState() {
        val reducer = DeviceListReducer()
        reducer.reduce(DeviceEvent.ScanStartedEvent(t))
        reducer.reduce(found("C1", buckled = false))
        val buckled = reducer.reduce(found("C1", buckled = true))
        // The second report replaces the entry rather than adding one, with buckled now true.
        assertEquals(listOf(DiscoveredSeatView("C1", true, true)), buckled.state.discoveredSeats)
    }
}
