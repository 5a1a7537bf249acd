package com.pelrano.sensorsafe.ss3.ui.discoverdevice

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ixrezo.IxreZoStep
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.ble.BleClientChooser
import standin.ble.StandInBleDevice
import standin.ble.StandInSensors
import testsupport.LottieAssets
import testsupport.Prerequisites
import testsupport.Screens
import testsupport.awaitTakingCommands
import testsupport.settle

/**
 * Pairing an SS3 clip (ClipFinderPresenter through the app's graph): the screen asks the real
 * monitoring service to scan the stand-in radio (sensorsafe.ble=standin) for a buckled clip.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverNewDeviceScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: InternalBluetoothService

    @Before fun standInRadioAndService() {
        LottieAssets.preload()
        System.setProperty(BleClientChooser.PROPERTY, "standin")
        // Drops radios left by earlier tests, so clips() sees only those made for this test's
        // service.
        BleClientChooser.standIns.clear()
        service = Robolectric.buildService(InternalBluetoothService::class.java).create().get()
        // Makes bindService for this component hand back the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InternalBluetoothService::class.java), service.onBind(InternalBluetoothService.createIntent(app))
        )
        // Waits until the service accepts commands, before any screen asks it to scan.
        awaitTakingCommands(service)
    }

    @After fun stopServiceAndRadio() {
        // What onDestroy does, short of ending the process.
        service.obdServicePresenter.clear()
        service.ss3ServicePresenter.clear()
        System.clearProperty(BleClientChooser.PROPERTY)
    }

    /** The SS3 clip near the phone, in every stand-in radio made so far (the service's). */
    private fun clips(): List<StandInBleDevice> =
        BleClientChooser.standIns.map { radio -> radio.devices.single { it.macAddress == "C1:10:00:00:00:01" } }

    /**
     * The non-null assertion throws if the id is not in the layout.
     */
    private fun DiscoverNewDeviceActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun open() = Robolectric.buildActivity(DiscoverNewDeviceActivity::class.java, DiscoverNewDeviceActivity.createIntent(app)).setup()

    /**
     * Polls up to 600 times, about 60 seconds in all, idling the main looper and then sleeping 100
     * ms, until the title equals the step's title string. The sleep lets work on other threads
     * advance, and on timeout the error reports the title shown.
     */
    private fun scanUntil(step: IxreZoStep, screen: DiscoverNewDeviceActivity = open().get()): DiscoverNewDeviceActivity {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.text(R.id.title) == app.getString(step.titleResId)) return screen
            Thread.sleep(100)
        }
        throw AssertionError("the screen shows: " + screen.text(R.id.title))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOneBuckledClipIsFoundAndOpensTheSeatVendorChoice() {
        // No prerequisite snackbar then lies over the screen's button.
        Prerequisites.meet(app)
        clips().forEach { StandInSensors.setClip(it, "a1b2c3d4e5f6", 21f, buckled = true) }

        val screen = scanUntil(IxreZoStep.CLIP_FOUND)
        assertEquals(app.getString(R.string.continue_button), screen.text(R.id.active_button))
        Screens.settle()
        Screens.shot(screen, "ss3_clip_found")
        Screens.tap(screen, screen.findViewById<View>(R.id.active_button)!!)

        // nextStartedActivity returns the intent the tap recorded; the activity is not actually
        // launched.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VendorSelectionActivity::class.java.name, next.component!!.className)
    }

    @Test fun aClipThatIsGoneIsNotFoundAndTheScanCanBeRepeated() {
        // The clip stays out of range for the whole scan, so the screen must reach CLIP_NOT_FOUND.
        clips().forEach { it.inRange = false }

        val screen = scanUntil(IxreZoStep.CLIP_NOT_FOUND)
        assertEquals(app.getString(R.string.scan_again), screen.text(R.id.active_button))
    }

    @Test fun aScreenThatComesBackScansAgainOnceTheServiceIsBound() {
        clips().forEach { it.inRange = false }
        val controller = open()
        scanUntil(IxreZoStep.CLIP_NOT_FOUND, controller.get())

        // Brings the clip back in range before the screen returns, so a fresh scan can find it.
        clips().forEach { it.inRange = true; StandInSensors.setClip(it, "a1b2c3d4e5f6", 21f, buckled = true) }
        // Takes the same activity instance through stop and return; a new scan must then start
        // without opening a new screen.
        controller.pause().stop().restart().start().resume()
        scanUntil(IxreZoStep.CLIP_FOUND, controller.get())
    }
}
