package com.pelrano.sensorsafe.ss3.ui.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.SS2DongleView
import app.devicestate.StateView
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ManifestProviders
import testsupport.RecordingBluetoothService

/** Settings → devices: loading until the service reports its devices; a reported dongle's row opens its detail screen. */
@RunWith(RobolectricTestRunner::class)
class DevicesListTest {

    @Test fun aReportedDongleIsListedAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        ManifestProviders.install()
        val service = RecordingBluetoothService().bindFor(app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsDevicesFragment()).commitNow()
        idleUntil { service.stateListeners.isNotEmpty() }

        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.settings_devices_loading_layout)!!.visibility)

        service.sendState(StateView(listOf(
            SS2DongleView("D0:01", ConnectionState.READY, "Family car", ConnectableState.CONNECTABLE))))
        val list = host.findViewById<RecyclerView>(R.id.settings_devices_recycler_view)!!
        idleUntil { list.childCount == 1 }
        assertEquals(View.GONE, host.findViewById<View>(R.id.settings_devices_empty)!!.visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.settings_devices_loading_layout)!!.visibility)
        list.getChildAt(0).performClick()

        val next = shadowOf(host).nextStartedActivity
        assertEquals(DeviceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("D0:01", next.getStringExtra("mac"))
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
