/*
 * Builds ObdSensorManager on StandInBleClient with an SS2 dongle and an SS3 clip in range, a
 * Robolectric database with a DeviceEventRecorder, and a full BluetoothConnectionManager. It then
 * checks scanning, characteristic reads and writes, and parsing of the dongle's summary. The
 * dongle is built with a uid, a VIN and the us flag, which the assertions expect back through the
 * manager. StandInSensors.putClip changes what the dongle reports, so the summary read afterwards
 * includes that clip.
 */
package sensor.bluetooth

import app.ble.DeviceEventRecorder
import app.database2.DatabaseProvider
import app.devices.DeviceConnectionManager
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.parser.AdvertisementPacketParser
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser
import cz.obtano.bleconnect.ActiveScanningAutoconnectConnector
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.PassiveConnectionWatcher
import cz.obtano.bleconnect.RssiCollector
import java.time.Clock
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ble.StandInBleClient
import standin.ble.StandInSensors

/** Pairing an SS2 dongle and reading it through the app's ObdSensorManager, with a stand-in dongle. */
@RunWith(RobolectricTestRunner::class)
class ObdSensorManagerStandInTest {

    private val dongle = StandInSensors.ss2Dongle("D0:0D:00:00:00:01", us = true, uid = 42, vin = "WVWZZZ1JZXW000001")
    private val client = StandInBleClient(listOf(StandInSensors.ss3Clip("C1:10:00:00:00:01", "a1b2c3d4e5f6"), dongle))
    private val scanner = BluetoothScanner(client)
    private val database = DatabaseProvider(RuntimeEnvironment.getApplication())
    private val recorder = DeviceEventRecorder(Clock.systemUTC(), database)
    private val manager = ObdSensorManager(
        client,
        DeviceConnectionManager(database, recorder),
        AdvertisementPacketParser(),
        BluetoothConnectionManager(client, ActiveScanningAutoconnectConnector(scanner), PassiveConnectionWatcher()),
        scanner,
        recorder,
        RssiCollector()
    )
    /**
     * OBD_US matches the dongle built with us set to true.
     */
    private val device = SensorDevice(dongle.macAddress, DeviceType.OBD_US)

    /**
     * Disposing the scanner ends any scan a test left running.
     */
    @After fun tearDown() = scanner.dispose()

    @Test fun scanFindsOnlyTheDongleAndTellsItsType() {
        // Collects all scan results for a duration of 3000. The clip is also in range, but only
        // the dongle comes back, with type OBD_US and uid 42.
        val found = manager.scanSensorDevices(3_000).toList().blockingGet()
        assertEquals(listOf(ScannedObdDevice(dongle.macAddress, DeviceType.OBD_US, 42)), found)
    }

    @Test fun readsVinWritesVehicleTypeAndReportsABuckledClip() {
        // Each read is bounded at 15 seconds, so a stalled connection fails the test instead of
        // hanging it. The VIN arrives as bytes and is decoded with String's default charset.
        assertEquals("WVWZZZ1JZXW000001", String(manager.getVin(device).timeout(15, TimeUnit.SECONDS).blockingGet()))

        manager.writeVehicleType(device, byteArrayOf(2)).blockingGet()
        // Reading the vehicle type after the write returns the single byte just written.
        assertArrayEquals(byteArrayOf(2), manager.getVehicleType(device).timeout(15, TimeUnit.SECONDS).blockingGet())

        StandInSensors.putClip(dongle, slot = 0, clipMac = "21:43:65:56:34:12", buckled = true, celsius = 25)
        val summary = manager.getSystemSummary(device).timeout(15, TimeUnit.SECONDS).blockingGet()
        // Parses with no earlier clip state and a registered set holding the placed clip's
        // address. The one clip therefore comes back registered as well as buckled, at 25 degrees.
        val clips = ChestClipsObdParser(Clock.systemUTC()).parse(emptyMap(), summary, device, setOf(ClipDevice("21:43:65:56:34:12")))
        assertEquals(1, clips.size)
        assertEquals("21:43:65:56:34:12", clips[0].ownMac)
        assertEquals(25, clips[0].temperature)
        assertTrue(clips[0].isBuckled && clips[0].isRegistered)
    }
}
