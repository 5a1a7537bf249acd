/*
 * Walks the dongle setup screens under Robolectric. Each test preloads Lottie assets, meets the
 * prerequisites, signs up a user and binds a RecordingBluetoothService. Screens are built one at a
 * time: the intent a screen starts is taken from its shadow, and in the first test it is used to
 * build the next screen. The recording service's store is where the tests put the dongle and its
 * paired car, and its commands list is where the sent sensitivity is read back. All tests share
 * one US OBD dongle and one flow that adds both the OBD device and the clip.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecartype

import android.view.View
import android.widget.RadioButton
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ZensaBexSensitivityLevel
import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivity
import com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivity
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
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
import org.robolectric.shadows.ShadowListPopupWindow
import testsupport.LottieAssets
import testsupport.RecordingBluetoothService
import testsupport.Prerequisites
import testsupport.Screens
import testsupport.settle
import testsupport.scrollIntoView
import testsupport.tapControl
import testsupport.StandInApp

/**
 * The dongle setup's screens, used by touch: the car type (a card and its yes/no question), then
 * the notification sensitivity, which is sent to the service before the clip search; the clip
 * search itself with no dongle connected; describing the car, for an EU dongle by its name only, for a
 * US dongle also by its maker and year; and the firmware update's notice, which waits for the
 * running engine and can be skipped.
 */
@RunWith(RobolectricTestRunner::class)
class CarSetupScreensTest {
    private val app = StandInApp()
    /**
     * The US dongle; the EU case is made from it with copy(deviceType = OBD_EU), which keeps the
     * same MAC address.
     */
    private val dongle = SensorDevice("D0:0D:00:00:00:01", DeviceType.OBD_US)
    /**
     * Passed unchanged to every screen that takes a flow.
     */
    private val flow = EllaRaFlow(addObd = true, addClip = true)

    @After fun stop() = app.close()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChosenCarTypeIsSavedAndTheChosenSensitivityIsSentBeforeTheClipSearch() {
        LottieAssets.preload()
        Prerequisites.meet(app.app)
        app.signUp("ann@example.com")
        val service = RecordingBluetoothService().bindFor(app.app)
        // The screen is offered the standard, hybrid and electric types; the test chooses
        // standard.
        val carType = Robolectric.buildActivity(DescribeCarTypeActivity::class.java, DescribeCarTypeActivity.createIntent(app.app,
            dongle, listOf(CarType.STANDARD, CarType.HYBRID, CarType.ELECTRIC), flow, true)).setup().get()
        // The pairing below writes into the service's store, so the test waits until the bound
        // service has one.
        app.await("the service") { service.store != null }
        // The dongle runs in the combustion-engine mode (0).
        service.store!!.pairDeviceWithCar(dongle, Car.EMPTY.copy(type = 0, obdDeviceMac = dongle.macAddress))
        val standard = carType.findViewById<View>(R.id.engine_standard_container)!!
        app.await("the car types") { standard.isShown }
        val standardCard = standard.findViewById<SelectableCard>(R.id.car_type_card)!!
        val no = standard.findViewById<RadioButton>(R.id.car_type_answer_no)!!
        val continueButton = carType.findViewById<View>(R.id.continue_button)!!
        // Continue is hidden before any card is chosen and its question answered.
        assertFalse(continueButton.findViewById<View>(R.id.active_button)!!.isShown)
        Screens.settle()
        Screens.shot(carType, "car_type")

        Screens.tap(carType, standardCard)
        assertTrue(standardCard.isSelected)
        Screens.tap(carType, no)
        // Both a selected card and a checked answer come before continue is tapped.
        assertTrue(no.isChecked)
        val carTypeContinue = continueButton.findViewById<View>(R.id.active_button)!!
        // Scrolls the button into view so that the tap reaches it.
        carTypeContinue.scrollIntoView()
        Screens.settle()
        Screens.shot(carType, "car_type_chosen")
        Screens.tap(carType, carTypeContinue)
        // The screen finishes as it hands over to the next step, so finishing is what is awaited.
        app.await("the sensitivity step") { carType.isFinishing }
        val next = shadowOf(carType).nextStartedActivity
        assertEquals(SetupNotificationSensitivityActivity::class.java.name, next.component!!.className)

        // Building the sensitivity screen from the recorded intent carries the car type screen's
        // extras into it.
        val sensitivity = Robolectric.buildActivity(SetupNotificationSensitivityActivity::class.java, next).setup().get()
        val less = sensitivity.findViewById<SelectableCard>(R.id.setup_notification_sensitivity_less_sensitive)!!
        val more = sensitivity.findViewById<SelectableCard>(R.id.setup_notification_sensitivity_more_sensitive)!!
        // The more sensitive card is preselected; tapping the other card moves the selection, and
        // only one stays selected.
        assertTrue(more.isSelected && !less.isSelected)
        Screens.tap(sensitivity, less)
        assertTrue(less.isSelected && !more.isSelected)
        Screens.settle()
        Screens.shot(sensitivity, "notification_sensitivity")
        val sensitivityContinue = sensitivity.findViewById<View>(R.id.setup_notification_sensitivity_progress_button)!!.findViewById<View>(R.id.active_button)!!
        sensitivityContinue.scrollIntoView()
        Screens.tap(sensitivity, sensitivityContinue)
        app.await("the clip search") { sensitivity.isFinishing }
        // The clip search is started only after the sensitivity has been chosen.
        assertEquals(DiscoverNewSS2DeviceActivity::class.java.name, shadowOf(sensitivity).nextStartedActivity.component!!.className)
        // single fails if zero or two sensitivity changes were sent. The one command must carry
        // the low level, the level of the less sensitive card.
        assertEquals(ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW,
            service.commands.single { it.hasChangeZensaBexSensitivity() }.changeZensaBexSensitivity.level)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun describingTheCarAsksAnEuDongleOnlyItsNameAndAUsDongleOfAnUnknownMakerForTheMissingDetails() {
        LottieAssets.preload()
        Prerequisites.meet(app.app)
        app.signUp("ann@example.com")
        val service = RecordingBluetoothService().bindFor(app.app)
        fun open(device: SensorDevice) = Robolectric.buildActivity(DescribeYourCarActivity::class.java,
            DescribeYourCarActivity.createIntent(app.app, device, flow)).setup().get()
        val usFields = listOf(R.id.describe_your_car_manufacturer_layout, R.id.describe_your_car_model_layout, R.id.describe_your_car_year_layout)
        val eu = open(dongle.copy(deviceType = DeviceType.OBD_EU))
        Screens.settle()
        Screens.shot(eu, "describe_car_eu")
        // For an EU dongle the maker, model and year fields are all hidden, and only the
        // description field shows.
        assertTrue(usFields.none { eu.findViewById<View>(it)!!.isShown })
        assertTrue(eu.findViewById<View>(R.id.describe_your_car_description_layout)!!.isShown)

        // The car's VIN names a maker the server does not know.
        app.await("the service") { service.store != null }
        // The device list and the pairing are set before the US screen is built, so it sees the
        // paired car when it opens.
        service.store!!.onDevices(mutableListOf(dongle))
        service.store!!.pairDeviceWithCar(dongle, Car.EMPTY.copy(type = 0, vin = "XXXZZZ1KZAW000001", obdDeviceMac = dongle.macAddress))
        val us = open(dongle)
        val year = us.findViewById<TextInputLayout>(R.id.describe_your_car_year_layout)!!
        Screens.settle()
        // Confirming with the US fields still empty is what sets the error on the year field.
        Screens.tap(us, us.findViewById<View>(R.id.describe_your_car_confirm)!!.findViewById(R.id.active_button))
        app.await("the missing details") { year.error != null }
        Screens.settle()
        Screens.shot(us, "describe_car_missing_details")
        // After the error all three US fields are enabled, so the missing details can be entered.
        assertTrue(usFields.all { us.findViewById<View>(it)!!.isEnabled })
        Screens.tapControl(us, us.findViewById(R.id.describe_your_car_year))
        // The year dropdown is a ListPopupWindow, and its shadow hands back the latest one shown.
        val years = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // The popup's list lives outside the activity's view tree, so the tap goes through the
        // list's own root view.
        Screens.tap(years.rootView, years.getChildAt(0))
        // The list lets the touch show as pressed before it picks the item.
        repeat(2) { Screens.settle() }
        // The first listed year is written into the field, and picking it clears the year error.
        assertEquals(years.adapter.getItem(0), us.findViewById<TextView>(R.id.describe_your_car_year)!!.text.toString())
        assertEquals(null, year.error)
        Screens.tapControl(us, us.findViewById(R.id.describe_your_car_manufacturer))
        // The maker field opens the manufacturers screen rather than a dropdown.
        assertEquals(CarManufacturersActivity::class.java.name, shadowOf(us).nextStartedActivity.component!!.className)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFirmwareNoticeWaitsForTheRunningEngineAndCanBeSkipped() {
        LottieAssets.preload()
        Prerequisites.meet(app.app)
        app.signUp("ann@example.com")
        RecordingBluetoothService().bindFor(app.app)
        val carDetails = DescribeYourCarActivity.createIntent(app.app, dongle, flow)
        val screen = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, FirmwareUpdateActivity.createIntent(app.app,
            dongle, Firmware("2.0.0", app.graphql.url().replace("/graphql", "/files/firmware/obd-2.0.0.zip")), true, carDetails)).setup()
        val update = screen.get()
        val engine = update.findViewById<CheckBox>(R.id.engine_checkbox)!!
        val button = update.findViewById<View>(R.id.stateful_button)!!
        // The engine checkbox shows once the notice is up; the button stays hidden until the box
        // is ticked.
        app.await("the notice") { engine.isShown }
        assertEquals(update.getString(R.string.firmware_update_information_title), update.findViewById<TextView>(R.id.title)!!.text.toString())
        assertFalse(button.findViewById<View>(R.id.active_button)!!.isShown)
        Screens.settle()
        Screens.shot(update, "firmware_update_notice")

        // Ticking the engine box is what reveals the active button.
        Screens.tapControl(update, engine)
        assertTrue(engine.isChecked)
        assertTrue(button.findViewById<View>(R.id.active_button)!!.isShown)

        val toolbar = update.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // Yields a view and then all its descendants depth-first by child index, to find the Skip
        // text inside the toolbar.
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())
        Screens.tap(update, toolbar.all().first { it is TextView && it.text.toString() == update.getString(R.string.tutorial_skip) })
        // Skipping starts the car description screen from carDetails and finishes the update
        // notice.
        assertEquals(DescribeYourCarActivity::class.java.name, shadowOf(update).nextStartedActivity.component!!.className)
        assertTrue(update.isFinishing)
        // Gone as the finished screen goes, so nothing of it outlives the test (its DFU listener).
        screen.pause().stop().destroy()
    }

    /**
     * With a RecordingBluetoothService bound, the search runs without a connected dongle.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theClipSearchWithoutAConnectedDongleScansAgainOffersHelpAndLeadsHome() {
        LottieAssets.preload()
        Prerequisites.meet(app.app)
        app.signUp("ann@example.com")
        RecordingBluetoothService().bindFor(app.app)
        val search = Robolectric.buildActivity(DiscoverNewSS2DeviceActivity::class.java, DiscoverNewSS2DeviceActivity.createIntent(app.app)).setup().get()
        val title = search.findViewById<TextView>(R.id.title)!!
        val button = search.findViewById<View>(R.id.stateful_button)!!
        // The title changes to the disconnected text once the search ends without a dongle, and
        // the description explains it.
        app.await("the missing dongle") { title.text.toString() == search.getString(R.string.home_seat_disconnected) }
        assertEquals(search.getString(R.string.buckle_clip_no_obd_found), search.findViewById<TextView>(R.id.description)!!.text.toString())
        Screens.settle()
        Screens.shot(search, "ss2_clip_search_no_dongle")

        val scanAgain = button.findViewById<TextView>(R.id.active_button)!!
        assertEquals(search.getString(R.string.scan_again), scanAgain.text.toString())
        // Scan again restarts the search and sets the title back to the clip prompt before any
        // result arrives.
        Screens.tap(search, scanAgain)
        assertEquals(search.getString(R.string.buckle_chest_clip), title.text.toString())
        // The help link is scrolled into view, then tapped, and it opens the in-app browser.
        Screens.tap(search, search.findViewById<View>(R.id.faq_help)!!.also { it.scrollIntoView() })
        assertEquals(com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        // The first ImageButton among the toolbar's children is the navigation button. Tapping it
        // starts MainActivity and finishes the search.
        Screens.tap(search, search.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton } })
        assertEquals(com.pelrano.sensorsafe.ui.main.MainActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        assertTrue(search.isFinishing)
    }
}
