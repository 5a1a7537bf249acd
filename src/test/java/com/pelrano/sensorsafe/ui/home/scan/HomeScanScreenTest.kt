/*
 * Hosts HomeScanFragment in a bare AppCompatActivity with a RecordingBluetoothService bound for
 * the app. The test can count the commands the fragment sends and push states back. The fragment's
 * views follow the pushed StateView: scanning shows the loading view, and an idle state with no
 * devices shows scan-again. Scan-again sends another scan, and the action button opens product
 * selection.
 */
package com.pelrano.sensorsafe.ui.home.scan

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.devicestate.ScanningView
import app.devicestate.StateView
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.CommandDTO.CommandCase
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.StandInApp

/** The scanning home tab: it scans through the Bluetooth service, offers to scan again, and opens product selection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScanScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun aScanThatFindsNoDeviceOffersToScanAgain() {
        app.signUp("ann@example.com")
        val service = RecordingBluetoothService().bindFor(app.app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeScanFragment.newInstance()).commitNow()
        // Recounts start-scan commands on each call, so the same lambda checks the first scan and,
        // after the tap, the second.
        val scans = { service.commands.count { it.commandCase == CommandCase.BLUETOOTH_START_SCAN } }
        // Opening the fragment alone sends the first scan.
        app.await("the scan") { scans() == 1 }

        val loading = host.findViewById<View>(R.id.home_scan_loading_devices)!!
        val again = host.findViewById<View>(R.id.home_scan_scan_again)!!
        service.sendState(StateView(scanning = ScanningView(isScanning = true)))
        app.await("the loading state") { loading.isShown && !again.isShown }
        // A default StateView has no scanning flag set, which ends the scan and brings up
        // scan-again.
        service.sendState(StateView())
        app.await("the scan-again state") { again.isShown && !loading.isShown }
        // The support text fills in after the state change, so it is awaited before the
        // screenshot.
        app.await("the support text") { host.findViewById<TextView>(R.id.support_text)!!.text.isNotBlank() }
        // A CZ account: the family limit applies in Italy only, so there is no invite banner.
        assertFalse(host.findViewById<View>(R.id.invite_banner_layout)!!.isShown)
        Screens.shot(host, "home-scan")

        Screens.tap(host, again)
        app.await("the second scan") { scans() == 2 }
        // The second scan shows the loading view again before any state is pushed.
        assertTrue(loading.isShown)
        Screens.tap(host, host.findViewById(R.id.home_scan_action_button)!!)
        assertEquals(SS3ProductSelectionActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
