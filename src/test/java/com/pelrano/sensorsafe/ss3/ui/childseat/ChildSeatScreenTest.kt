/*
 * Drives ChildSeatFragment inside a bare AppCompatActivity bound to a RecordingBluetoothService.
 * The service records every command the screen sends and can push states to it. The scan button
 * sends BLUETOOTH_START_SCAN, and a pushed StateView then fills the list. Tapping a registered
 * seat's name sends CONNECT_TO_SEAT for its identifier. Each step polls with await, because
 * commands and rows appear only after the main looper has run.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.DiscoveredSeatView
import app.devicestate.SS3CalraZoView
import app.devicestate.ScanningView
import app.devicestate.StateView
import app.factories.ProductInfo
import app.factories.ProductVendor
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.CommandDTO.CommandCase
import com.ralnetra.sensorsafe.R
import image.model.ImageResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.RecordingBluetoothService
import testsupport.Screens

/** The child seat debug tab: it starts the service's scan, lists registered and newly found seats, and connects the picked one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChildSeatScreenTest {

    /**
     * Checks the condition for up to 8000 ms, idling the main looper and sleeping 20 ms between
     * checks. It returns as soon as the condition holds and throws an AssertionError naming what
     * was awaited on timeout.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 8000
        while (!condition()) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun theScanListsTheSeatsAndAPickedSeatIsConnected() {
        // The recording service is bound before the fragment exists, so the scan command the
        // fragment sends is recorded.
        val service = RecordingBluetoothService().bindFor(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so the scan button exists for the tap below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChildSeatFragment.create()).commitNow()
        Screens.tap(host, host.findViewById(R.id.scan_button)!!)
        await("the scan command") { service.commands.any { it.commandCase == CommandCase.BLUETOOTH_START_SCAN } }

        val image = ImageResource("a", "b", "c", "d", "e")
        // The registered seat is DISCONNECTED, and its row shows that state as text.
        val registered = SS3CalraZoView("C1:10:00:00:00:01", ConnectionState.DISCONNECTED, "Tom", null, null,
            ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor("cybex", image)), null, null, ConnectableState.CONNECTABLE)
        // The registered clip is found again by the scan; only the new one gets a row of its own.
        service.sendState(StateView(listOf(registered), ScanningView(true, listOf(DiscoveredSeatView("C1:10:00:00:00:01", true, true),
            DiscoveredSeatView("C1:10:00:00:00:02", true, false)))))
        val list = host.findViewById<RecyclerView>(R.id.devices_recycler)!!
        // Of the two discovered seats, the one whose identifier matches the registered seat is
        // dropped, leaving one registered row and one scanned row.
        await("the two rows") { list.childCount == 2 }
        // The status text follows from the ScanningView's first argument being true.
        assertEquals("scan is running.. \u2705", host.findViewById<TextView>(R.id.scan_status)!!.text.toString())
        assertEquals(listOf("C1:10:00:00:00:01", "DISCONNECTED"), list.getChildAt(0).run {
            listOf(findViewById<TextView>(R.id.registered_device_name).text.toString(), findViewById<TextView>(R.id.registered_device_connecting).text.toString())
        })
        assertEquals("C1:10:00:00:00:02", list.getChildAt(1).findViewById<TextView>(R.id.scanned_device_name).text.toString())
        Screens.shot(host, "child-seat")

        // The tap goes to the registered row's name, and it must send a connect command for that
        // seat.
        Screens.tap(host, list.getChildAt(0).findViewById(R.id.registered_device_name))
        await("the connect command") { service.commands.any { it.commandCase == CommandCase.CONNECT_TO_SEAT } }
        // single requires exactly one CONNECT_TO_SEAT among the recorded commands, and it must
        // name the registered clip.
        assertEquals("C1:10:00:00:00:01", service.commands.single { it.commandCase == CommandCase.CONNECT_TO_SEAT }.connectToSeat.identifiers.identifier)
    }
}
