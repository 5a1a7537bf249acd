/*
 * Walks the dongle's firmware update through the app's screens using StandInApp and the global
 * Dongle. pair configures the dongle as US or not at firmware 1, signs up, starts the Bluetooth
 * service, preloads Lottie assets and installs the dongle. next waits for an activity one screen
 * starts and builds it from that intent. flash finds the service intent the update screen started
 * and runs StandInDfuService by hand. Dongle is shared static state, so stop resets it before
 * closing the app.
 */
package com.pelrano.sensorsafe.ui.firmwareupdate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.dfu.StandInDfuService
import testsupport.Dongle
import testsupport.LottieAssets
import testsupport.Screens
import testsupport.StandInApp
import testsupport.scrollIntoView

/**
 * The dongle's firmware update: offered when the stand-in catalog has a newer version than the
 * dongle reports, downloaded from the stand-in server and flashed by the stand-in DFU (the radio
 * stand-in serves no GATT for Nordic's), after which the dongle reports the new version.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirmwareUpdateScreenTest {
    private val phone = StandInApp()

    @After fun stop() {
        Dongle.reset()
        phone.close()
    }

    /**
     * Returns what Dongle.install returns; the US test uses that as the activity whose button it
     * taps.
     */
    private fun pair(us: Boolean) = run {
        Dongle.use(us = us, firmware = 1)
        phone.signUp("ann@example.com")
        phone.bluetoothService()
        LottieAssets.preload()
        Dongle.install(phone)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // peekNextStartedActivity looks without consuming, so the intent is still queued for
        // nextStartedActivity on the following line.
        phone.await("${type.simpleName} to start") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Fails at once if the screen started some other activity first.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.button(holder: Int): View = findViewById<View>(holder)!!.findViewById(R.id.active_button)!!

    /** Runs the DFU service the screen started once the file is downloaded (Robolectric runs no started service itself). */
    private fun flash(update: FirmwareUpdateActivity) {
        var dfu: Intent? = null
        // The second argument gives this wait a longer limit than the default, since the file must
        // download first.
        phone.await("the downloaded firmware handed to the DFU service", 60) {
            // Drains the started-service queue until the DFU intent turns up, dropping other
            // services; break leaves the inner loop on an empty queue so await polls again.
            while (dfu == null) dfu = (shadowOf(phone.app).nextStartedService ?: break)
                .takeIf { it.component?.className == StandInDfuService::class.java.name }
            dfu != null
        }
        // create and then startCommand with flags 0 and start id 1 hand the intent to the service
        // as a started service would receive it.
        Robolectric.buildService(StandInDfuService::class.java, dfu).create().startCommand(0, 1)
        // The update counts as complete when the update screen's title reads the complete string.
        phone.await("the update complete", 30) { update.text(R.id.title) == phone.app.getString(R.string.complete) }
    }

    private fun detail() = Robolectric.buildActivity(DeviceDetailActivity::class.java,
        DeviceDetailActivity.createIntent(phone.app, Dongle.MAC)).setup().get()

    @Test fun theDetailScreenOffersTheUpdateWhichFlashesTheDongleToTheNewVersion() {
        pair(us = false)
        val before = detail()
        val row = before.findViewById<View>(R.id.device_detail_firmware_update)!!
        // The offer shows only after the catalog comparison finishes, so it is polled.
        phone.await("the update offered", 15) { row.findViewById<View>(R.id.firmware_update)!!.isShown }
        assertEquals("1", before.text(R.id.firmware_version))
        val offer = row.findViewById<View>(R.id.firmware_update)!!
        // Scrolled into view first so the tap and screenshot land on a visible view.
        offer.scrollIntoView()
        Screens.shot(before, "firmware-1-offered")
        Screens.tap(before, offer)

        // An EU dongle's update downloads at once.
        val update = next(before, FirmwareUpdateActivity::class.java)
        flash(update)
        Screens.shot(update, "firmware-2-complete")

        // A fresh detail screen is built so it reads the version the dongle reports after
        // flashing.
        val after = detail()
        phone.await("the new version", 15) { after.text(R.id.firmware_version) == "12" }
        phone.await("the dongle up to date") { after.findViewById<View>(R.id.firmware_up_to_date)!!.isShown }
        // Once up to date, the offer row's button is hidden.
        assertFalse(after.findViewById<View>(R.id.firmware_update)!!.isShown)
        Screens.shot(after, "firmware-3-new-version")
    }

    @Test fun theUsNoticeDownloadsOnceItsBoxIsTicked() {
        val install = pair(us = true)
        // The install screen's stateful button leads on to the update screen.
        Screens.tap(install, install.button(R.id.stateful_button))

        val update = next(install, FirmwareUpdateActivity::class.java)
        // A US dongle's update screen opens on the information notice instead of downloading.
        assertEquals(phone.app.getString(R.string.firmware_update_information_title), update.text(R.id.title))
        Screens.shot(update, "firmware-us-1-notice")
        // The notice's checkbox is ticked before the stateful button is tapped to start the
        // download.
        Screens.tap(update, update.findViewById(R.id.engine_checkbox))
        Screens.tap(update, update.button(R.id.stateful_button))
        Screens.shot(update, "firmware-us-2-downloading")
        flash(update)
    }
}
