/*
 * Checks that the OBD dongle's detail screen only works while the bound Bluetooth service reports
 * that dongle, and that its buttons call the service. Two tests use RecordingBluetoothService. Its
 * store is fed device lists and enabled states, and its calls list records what the screen asked
 * for, in order. The third test runs the app's own service with a paired Dongle and checks the
 * renamed car saved on the phone. idleUntil drains the main looper until a condition holds,
 * because service replies and UI updates arrive asynchronously.
 */
package com.pelrano.sensorsafe.ui.devicedetail

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.ble.BleClientChooser
import testsupport.Dongle
import testsupport.LottieAssets
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.StandInApp
import testsupport.tapInSight
import testsupport.scrollIntoView

/**
 * The OBD dongle's detail screen (settings → devices) drives the Bluetooth service: a two-minute
 * disconnect, connect and remove; it closes when the service does not report the dongle, and
 * reports a disconnect the service cannot carry out; the dongle's car is renamed.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailScreenTest {
    /**
     * The application is shared with the recording service and with the screens built by open.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val dongle = SensorDevice("AA:BB:CC:DD:EE:01", DeviceType.OBD_EU)
    private val service = RecordingBluetoothService()

    /**
     * Builds a fresh screen for the dongle's MAC address each time it is called, so a second call
     * yields a second activity.
     */
    private fun open() = Robolectric.buildActivity(DeviceDetailActivity::class.java,
        DeviceDetailActivity.createIntent(app, dongle.macAddress)).setup().get()

    /** Opens the screen once the bound service has reported the dongle as registered. */
    private fun openReported(): DeviceDetailActivity {
        // The screen must be opened after binding: the first open happens before any report and is
        // expected to finish at once.
        service.bindFor(app)
        val unknown = open()
        assertTrue("a dongle the service does not report closes the screen", unknown.isFinishing)
        // The store appears only once the service connection has been delivered on the main
        // looper.
        idleUntil { service.store != null }
        service.store!!.onDevices(mutableListOf(dongle))
        return open().also {
            // The looper is idled so the new screen processes the device report before the
            // isFinishing check.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(it.isFinishing)
        }
    }

    // The screen scans with the app's radio; the stand-in's leaves no receiver behind in the
    // application, which a scan stopping after the test would unregister in the next test's.
    @Before fun radio() { System.setProperty(BleClientChooser.PROPERTY, "standin") }
    /**
     * Clears the property so the chooser setting does not carry over to tests that never set it.
     */
    @After fun noRadio() { System.clearProperty(BleClientChooser.PROPERTY) }

    /**
     * Polls up to 300 times, idling the looper and then sleeping 10 ms, so it gives up after about
     * three seconds of sleep and fails with "timed out".
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Used by touch: each link shows in the connection state it belongs to, and reaches the service; no firmware note shows before the dongle's version is known. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun disconnectConnectAndRemoveGoToTheService() {
        val screen = openReported()
        val store = service.store!!

        // An enabled dongle counts as connected, so the Disconnect link shows.
        store.setDeviceEnabled(dongle, true)
        idleUntil { screen.findViewById<View>(R.id.device_detail_disconnect)!!.isShown }
        Screens.shot(screen, "dongle_detail_connected")
        // The radio has not seen this dongle, so its firmware is not known to be up to date.
        assertFalse(screen.findViewById<View>(R.id.firmware_up_to_date)!!.isShown)
        Screens.tapInSight(screen, screen.findViewById(R.id.device_detail_disconnect)!!)
        idleUntil { service.calls.isNotEmpty() }

        // The service reports the dongle disconnected for a while: the countdown and Connect show.
        store.setDeviceEnabled(dongle, false)
        // reconnectAt 120000 ms ahead gives the screen a pending reconnect time to count down to.
        store.onDevices(mutableListOf(dongle.copy(reconnectAt = System.currentTimeMillis() + 120_000)))
        idleUntil { screen.findViewById<View>(R.id.device_detail_connect)!!.isShown }
        Screens.shot(screen, "dongle_detail_disconnected")
        Screens.tapInSight(screen, screen.findViewById(R.id.device_detail_connect)!!)
        idleUntil { service.calls.size == 2 }
        assertFalse(screen.isFinishing)
        Screens.tapInSight(screen, screen.findViewById(R.id.device_detail_remove)!!)
        // Remove unregisters the dongle and then closes the screen.
        idleUntil { screen.isFinishing }

        // The calls are in tap order; the pause entry carries the 120000 ms disconnect the screen
        // asked for.
        assertEquals(listOf("pause ${dongle.macAddress} 120000", "reconnect ${dongle.macAddress}",
            "unregister ${dongle.macAddress}"), service.calls)
    }

    @Test fun withoutTheServiceDisconnectShowsAnErrorAndRemoveKeepsTheScreen() {
        val screen = openReported()
        service.store!!.setDeviceEnabled(dongle, true)
        idleUntil { screen.findViewById<View>(R.id.device_detail_disconnect)!!.isShown }
        // Every bound connection is told the service disconnected, so the screen no longer has a
        // service to call.
        shadowOf(app).boundServiceConnections.forEach {
            it.onServiceDisconnected(ComponentName(app, InternalBluetoothService::class.java))
        }

        Screens.tapInSight(screen, screen.findViewById(R.id.device_detail_disconnect)!!)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The error dialog is dismissed so the following tap reaches the screen.
        ShadowDialog.getLatestDialog().dismiss()
        Screens.tapInSight(screen, screen.findViewById(R.id.device_detail_remove)!!)
        // A fixed number of idle rounds is used because success here means nothing happens, and no
        // condition could end the wait early.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertFalse(screen.isFinishing)
        assertTrue(service.calls.isEmpty())
    }

    /** The dongle paired on the stand-in radio, with the app's Bluetooth service: its firmware note once the scan finds it, its car renamed and saved. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDonglesCarIsRenamedAndSaved() {
        // The phone is a separate StandInApp local to this test, so the finally block closes it
        // even when an assertion fails.
        val phone = StandInApp()
        try {
            phone.signUp("ann@example.com")
            phone.bluetoothService()
            // Animation assets are loaded ahead of time so the screen's animated views can render
            // during the screenshot.
            LottieAssets.preload()
            Dongle.install(phone)
            val screen = Robolectric.buildActivity(DeviceDetailActivity::class.java,
                DeviceDetailActivity.createIntent(app, Dongle.MAC)).setup().get()

            // Either firmware view being shown means the scan found the dongle and its version is
            // known.
            phone.await("the firmware note", 20) { listOf(R.id.firmware_update, R.id.firmware_up_to_date).any { screen.findViewById<View>(it)!!.isShown } }
            screen.findViewById<EditText>(R.id.device_detail_description_text)!!.setText("Family car")
            val save = screen.findViewById<View>(R.id.device_detail_car_save)!!
            // The save button is scrolled into view first so the screenshot and the tap both reach
            // it.
            save.scrollIntoView()
            Screens.shot(screen, "dongle_detail_renamed")
            Screens.tap(screen, save)
            idleUntil { screen.isFinishing }

            // Exactly one car record is expected, keyed by the dongle's MAC address, with the new
            // description and null in the last field.
            assertEquals(listOf(CarDetail(Dongle.MAC, "Family car", null)), Dongle.storedCars(phone))
        } finally {
            phone.close()
        }
    }
}
