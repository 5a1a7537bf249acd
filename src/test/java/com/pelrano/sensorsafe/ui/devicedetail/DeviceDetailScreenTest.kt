package com.pelrano.sensorsafe.ui.devicedetail

import android.content.ComponentName
import android.os.Looper
import android.view.View
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.RecordingBluetoothService

/**
 * The OBD dongle's detail screen (settings → devices) drives the Bluetooth service: connect, a
 * two-minute disconnect and remove; it closes when the service does not report the dongle, and
 * reports a disconnect the service cannot carry out.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dongle = SensorDevice("AA:BB:CC:DD:EE:01", DeviceType.OBD_EU)
    private val service = RecordingBluetoothService().bindFor(app)

    private fun open() = Robolectric.buildActivity(DeviceDetailActivity::class.java,
        DeviceDetailActivity.createIntent(app, dongle.macAddress)).setup().get()

    /** Opens the screen once the bound service has reported the dongle as registered. */
    private fun openReported(): DeviceDetailActivity {
        val unknown = open()
        assertTrue("a dongle the service does not report closes the screen", unknown.isFinishing)
        idleUntil { service.store != null }
        service.store!!.onDevices(mutableListOf(dongle))
        return open().also {
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(it.isFinishing)
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test fun connectDisconnectAndRemoveGoToTheService() {
        val screen = openReported()

        screen.findViewById<View>(R.id.device_detail_connect)!!.performClick()
        idleUntil { service.calls.isNotEmpty() }
        screen.findViewById<View>(R.id.device_detail_disconnect)!!.performClick()
        idleUntil { service.calls.size == 2 }
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.device_detail_remove)!!.performClick()
        idleUntil { screen.isFinishing }

        assertEquals(listOf("reconnect ${dongle.macAddress}", "pause ${dongle.macAddress} 120000",
            "unregister ${dongle.macAddress}"), service.calls)
    }

    @Test fun withoutTheServiceDisconnectShowsAnErrorAndRemoveKeepsTheScreen() {
        val screen = openReported()
        shadowOf(app).boundServiceConnections.forEach {
            it.onServiceDisconnected(ComponentName(app, InternalBluetoothService::class.java))
        }

        screen.findViewById<View>(R.id.device_detail_disconnect)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        screen.findViewById<View>(R.id.device_detail_remove)!!.performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertFalse(screen.isFinishing)
        assertTrue(service.calls.isEmpty())
    }
}
