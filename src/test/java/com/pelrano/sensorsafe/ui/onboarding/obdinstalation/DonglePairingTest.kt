/*
 * Drives a new user's dongle pairing through the real onboarding screens under Robolectric. `pair`
 * starts at the installation screen, then passes each started intent to `next`, which waits for
 * it, checks its target class and builds that screen, so the screens are visited in the order the
 * app starts them. The two tests share `pair` and differ only in the car type card and in whether
 * the Bluetooth service runs in its own process. They then check what `Dongle` reports as stored
 * or written. The app held in `phone` serves every step, and after each test it is closed and
 * `Dongle` is reset.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdinstalation

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.car2.CarModelStore
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.response.CarModel
import com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivity
import com.pelrano.sensorsafe.ui.onboarding.describecartype.DescribeCarTypeActivity
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesSource
import standin.ble.StandInSensors
import testsupport.Dongle
import testsupport.LottieAssets
import testsupport.Screens
import testsupport.StandInApp
import testsupport.tapInSight

/**
 * Pairing a US dongle as a new user does after setup: the installation screen finds and connects
 * it, the user describes the car, picks its type and the alert sensitivity, and the service keeps
 * the dongle with the car described.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DonglePairingTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh app here.
     */
    private val phone = StandInApp()

    /**
     * Runs after each test, even one that failed; `Dongle` is used through its type rather than an
     * instance, so its state would otherwise outlive this test instance.
     */
    @After fun stop() {
        Dongle.reset()
        phone.close()
    }

    /** The screen the given one started, opened as the app does. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // The previous screen may start its successor asynchronously, so this waits; peeking
        // leaves the intent queued for the next line to take.
        phone.await("${type.simpleName} to start") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Fails with a clear class mismatch if the flow went to a different screen than the caller
        // expected.
        assertEquals(type.name, intent.component!!.className)
        // Builds the screen from the intent that was started, so it gets the same extras the app
        // passed, and takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Finds the holder first and then its `active_button` child; several screens share that child
     * id, so the holder tells them apart. It throws if either view is missing.
     */
    private fun Activity.button(holder: Int): View = findViewById<View>(holder)!!.findViewById(R.id.active_button)!!

    @Test fun aUsDongleIsStoredWithTheCarTheUserDescribed() {
        pair(R.id.engine_standard_container)
        // The car is keyed by the dongle's MAC, with the description typed on the describe screen
        // and the type from the chosen card.
        assertEquals(listOf(CarDetail(Dongle.MAC, "Family car", CarType.STANDARD)), Dongle.storedCars(phone))
        // The model typed by hand and the brand and year read from the VIN end up together in the
        // model store under the same MAC.
        assertEquals(CarModel(brand = "Volkswagen", model = "Golf", year = "2010"),
            CarModelStore(PreferencesSource(phone.app)).getCarModel(Dongle.MAC))
    }

    /**
     * On a phone the service runs in its own process: the car without a type, the dongle's new
     * type and mode and the sensitivity all cross to it as Parcels, and the dongle's answer comes back.
     */
    @Test fun aHybridCarIsSetOnTheDongleAcrossProcesses() {
        pair(R.id.engine_hybrid_container, acrossProcesses = true)
        assertEquals(listOf(CarDetail(Dongle.MAC, "Family car", CarType.HYBRID)), Dongle.storedCars(phone))
        // The dongle runs as in a hybrid (vehicle type 1), which the service reported done.
        val typesWritten = Dongle.inRadios().flatMap { it.written }.filter { it.first == StandInSensors.VEHICLE_TYPE }
        // The list equality requires exactly one vehicle type write over all radios, and
        // `single()` requires that write to carry exactly one byte.
        assertEquals(listOf(1), typesWritten.map { it.second.single().toInt() })
    }

    /** Pairs the dongle by touch, as a new user does, choosing the car type in [typeCard]. */
    private fun pair(typeCard: Int, acrossProcesses: Boolean = false) {
        Dongle.use(us = true, firmware = 11)
        phone.signUp("ann@example.com")
        // With `acrossProcesses` the service is bound in its own process, so the data the screens
        // send to it crosses as Parcels.
        phone.bluetoothService(acrossProcesses)
        LottieAssets.preload()

        val install = Dongle.install(phone)
        Screens.shot(install, "pairing-1-connected")
        // The screenshot comes first, so it records the connected state before Continue is tapped.
        Screens.tap(install, install.button(R.id.stateful_button))

        val describe = next(install, DescribeYourCarActivity::class.java)
        // The brand and year come from the car's VIN.
        phone.await("the brand read from the VIN", 20) {
            describe.findViewById<EditText>(R.id.describe_your_car_manufacturer)!!.text.toString() == "Volkswagen"
        }
        describe.findViewById<EditText>(R.id.describe_your_car_model)!!.setText("Golf")
        describe.findViewById<EditText>(R.id.describe_your_car_description)!!.setText("Family car")
        Screens.shot(describe, "pairing-2-describe")
        Screens.tap(describe, describe.button(R.id.describe_your_car_confirm))
        // A user reads the car type screen first; by then the service has stored the described car.
        phone.await("the described car stored") { Dongle.storedCars(phone).any { it.description == "Family car" } }

        val carType = next(describe, DescribeCarTypeActivity::class.java)
        // The type cards are added after the screen starts, so this waits for the standard card
        // before looking up `typeCard`.
        phone.await("the car types") { carType.findViewById<View>(R.id.engine_standard_container) != null }
        val card = carType.findViewById<View>(typeCard)!!
        // Both taps land on views inside the chosen card: opening it, then answering no. The card
        // picked by `typeCard` therefore decides the type that is stored.
        Screens.tap(carType, card.findViewById(R.id.car_type_card))
        Screens.tap(carType, card.findViewById(R.id.car_type_answer_no))
        Screens.shot(carType, "pairing-3-car-type")
        val proceed = carType.button(R.id.continue_button)
        Screens.tapInSight(carType, proceed)

        val sensitivity = next(carType, SetupNotificationSensitivityActivity::class.java)
        val less = sensitivity.findViewById<View>(R.id.setup_notification_sensitivity_less_sensitive)!!
        val more = sensitivity.findViewById<View>(R.id.setup_notification_sensitivity_more_sensitive)!!
        // More sensitive starts selected, so tapping less has to move the selection rather than
        // add a second one.
        assertTrue(more.isSelected && !less.isSelected)
        Screens.tap(sensitivity, less)
        assertTrue("the chosen card is the one marked", less.isSelected && !more.isSelected)
        Screens.shot(sensitivity, "pairing-4-sensitivity")
        Screens.tap(sensitivity, sensitivity.button(R.id.setup_notification_sensitivity_progress_button))
        // Only checks that the discover screen starts; the activity built here is not used
        // further.
        next(sensitivity, DiscoverNewSS2DeviceActivity::class.java)

        // The describe step stored the car with a null type; this waits until the chosen type
        // reaches the stored car.
        phone.await("the car stored") { Dongle.storedCars(phone).any { it.carType != null } }
    }
}
