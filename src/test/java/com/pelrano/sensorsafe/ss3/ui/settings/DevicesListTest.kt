/*
 * Tests the settings devices list and the SS3 clip detail screen against a
 * RecordingBluetoothService, which records the commands sent to it and pushes StateView updates to
 * the registered listeners. The list test hosts SettingsDevicesFragment in a bare
 * AppCompatActivity and waits for its listener. It sends one dongle, then checks the layouts and
 * the detail intent. The clip test opens the SS3 detail screen inside a StandInApp, reports the
 * clip and taps disconnect and forget. Each command is awaited in the recorded list. idleUntil
 * advances the looper's clock in frame-sized steps until a condition holds.
 */
package com.pelrano.sensorsafe.ss3.ui.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.SS2DongleView
import app.devicestate.SS3CalraZoView
import app.factories.ProductInfo
import app.factories.ProductVendor
import com.pelrano.sensorsafe.ss3.ui.devicedetail.SS3DeviceDetailActivity
import image.model.ImageResource
import app.devicestate.StateView
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivity
import com.ralnetra.sensorsafe.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp
import testsupport.ManifestProviders
import testsupport.RecordingBluetoothService
import testsupport.tapInSight

/**
 * Settings → devices: loading until the service reports its devices; a reported dongle's row opens
 * its detail screen. The clips' detail screens send their links' commands by touch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevicesListTest {

    @Test fun aReportedDongleIsListedAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        // Installed before the fragment so image loading has the app's context.
        ManifestProviders.install()
        val service = RecordingBluetoothService().bindFor(app)
        // A bare AppCompatActivity hosts the fragment; commitNow attaches it synchronously, before
        // the wait below.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsDevicesFragment()).commitNow()
        // State sent before the fragment registers its listener would reach no one, so the test
        // waits for it first.
        idleUntil { service.stateListeners.isNotEmpty() }

        // Before any state arrives, only the loading layout shows.
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.settings_devices_loading_layout)!!.visibility)

        service.sendState(StateView(listOf(
            SS2DongleView("D0:01", ConnectionState.READY, "Family car", ConnectableState.CONNECTABLE))))
        val list = host.findViewById<RecyclerView>(R.id.settings_devices_recycler_view)!!
        // One reported device gives exactly one laid-out row.
        idleUntil { list.childCount == 1 }
        assertEquals(View.GONE, host.findViewById<View>(R.id.settings_devices_empty)!!.visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.settings_devices_loading_layout)!!.visibility)
        Screens.shot(host, "settings_devices")
        // Tapping the row's name opens the detail screen, which receives the device's MAC address
        // in the "mac" extra.
        Screens.tap(host, list.getChildAt(0).findViewById(R.id.name_text)!!)

        val next = shadowOf(host).nextStartedActivity
        assertEquals(DeviceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("D0:01", next.getStringExtra("mac"))
    }

    @Test fun anSs3ClipsDetailDisconnectsAndRemovesIt() {
        // use closes the StandInApp even when an assertion fails.
        StandInApp().use { stand ->
            stand.signUp("ann@example.com")
            ManifestProviders.install()
            val service = RecordingBluetoothService().bindFor(stand.app)
            val image = ImageResource("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/a.png", "c", "d", "e")
            // The clip's identifier goes into the launch intent and must come back in the removal
            // command checked at the end.
            val clip = SS3CalraZoView("C1:10:00:00:00:01", ConnectionState.READY, "Mia", "Family car", null,
                ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor("cybex", image)), null, null, ConnectableState.CONNECTABLE)
            val screen = Robolectric.buildActivity(SS3DeviceDetailActivity::class.java,
                SS3DeviceDetailActivity.launcher.createIntent(stand.app, clip.identifier)).setup().get()
            stand.await("the service") { service.stateListeners.isNotEmpty() }
            // Only once the reported state lists the clip does the screen show its controls.
            service.sendState(StateView(registeredDevices = listOf(clip)))
            val disconnect = screen.findViewById<View>(R.id.device_detail_disconnect)!!
            stand.await("the clip") { disconnect.isShown }
            Screens.shot(screen, "ss3_clip_detail")

            Screens.tapInSight(screen, disconnect)
            // any looks through every recorded command, since the service keeps all of them in
            // order.
            stand.await("the disconnect") { service.commands.any { it.hasDisconnectFromSeat() } }
            Screens.tapInSight(screen, screen.findViewById(R.id.device_detail_forget)!!)
            stand.await("the removal") { service.commands.any { it.hasRemoveSeat() } }
            // The removal is the last command, sent after the disconnect, and it names the same
            // clip.
            assertEquals(clip.identifier, service.commands.last().removeSeat.identifiers.identifier)
        }
    }

    /**
     * Runs at most 300 rounds, each advancing the looper 16 ms and sleeping 10 ms, about 3 s of
     * wall time. It returns as soon as the condition holds and otherwise fails with "timed out".
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            // A frame's worth of the looper's clock, so a list that got its rows lays them out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
