/*
 * Drives BluetoothConnectionManager.observeConnection for one dongle held by StandInBleClient and
 * checks the DeviceConnection states it emits, compared by their class names. The BluetoothScanner
 * feeds ActiveScanningAutoconnectConnector. Mid-test the client's Bluetooth state and the dongle's
 * inRange flag are changed to force transitions. States arrive on other threads, so the tests poll
 * rather than assert at once.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ble.StandInBleClient
import standin.ble.StandInSensors

/** The connection state machine of the device stack, run against a stand-in SS2 dongle. */
@RunWith(RobolectricTestRunner::class)
class ConnectionStateMachineTest {

    private val dongle = StandInSensors.ss2Dongle("D0:0D:00:00:00:01")
    private val client = StandInBleClient(listOf(dongle))
    private val scanner = BluetoothScanner(client)
    private val manager = BluetoothConnectionManager(client, ActiveScanningAutoconnectConnector(scanner), PassiveConnectionWatcher())
    private lateinit var observer: TestObserver<DeviceConnection>

    /**
     * Copying values() into an array first gives a snapshot to map while the observer may still be
     * appending.
     */
    private fun names() = observer.values().toTypedArray().map { it.javaClass.simpleName }

    /**
     * Polls every 20 ms for up to 15 seconds until the newest state has the given name. It then
     * asserts, so a timeout fails showing the last state actually reached.
     */
    private fun awaitLast(name: String) {
        val deadline = System.currentTimeMillis() + 15_000
        while (names().lastOrNull() != name && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(name, names().last())
    }

    /**
     * Disposing the observer ends the connection subscription, and disposing the scanner stops its
     * scanning before the next test builds new ones.
     */
    @After fun tearDown() {
        observer.dispose()
        scanner.dispose()
    }

    @Test fun connectsThenReconnectsWhenBluetoothComesBack() {
        observer = manager.observeConnection(DeviceIdentifier(dongle.macAddress)).test()
        awaitLast("Connected")
        assertEquals(listOf("Disconnected", "Searching", "Found", "Connecting", "Connected"), names())
        assertEquals(RxBleConnectionState.CONNECTED, dongle.connectionState)

        // Turning Bluetooth off drops the link: the stream falls back to Disconnected and the
        // dongle itself reports DISCONNECTED.
        client.setState(RxBleClient.State.BLUETOOTH_NOT_ENABLED)
        awaitLast("Disconnected")
        assertEquals(RxBleConnectionState.DISCONNECTED, dongle.connectionState)

        client.setState(RxBleClient.State.READY)
        awaitLast("Connected")
        // Only the last five names are compared, because the first connect sequence is still at
        // the start of the list.
        assertEquals(listOf("Disconnected", "Searching", "Found", "Connecting", "Connected"), names().takeLast(5))
    }

    @Test fun aLostDeviceIsSearchedForUntilItIsBackInRange() {
        dongle.inRange = false
        observer = manager.observeConnection(DeviceIdentifier(dongle.macAddress)).test()
        // Waits up to 5 seconds for the first two states, then 1.5 seconds more, so any further
        // state would show up before the list is checked.
        observer.awaitCount(2, TestWaitStrategy.SLEEP_10MS, 5_000)
        Thread.sleep(1_500)
        assertEquals(listOf("Disconnected", "Searching"), names())

        dongle.inRange = true
        awaitLast("Connected")
    }
}
