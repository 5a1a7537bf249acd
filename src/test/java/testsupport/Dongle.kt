/*
 * Sets which OBD dongle StandInSensors hands to newly made radios, and walks a user's pairing of
 * it. use() replaces the dongle factory and forgets the radios made so far, and reset() restores
 * the factory in place when Dongle was first loaded. inRadios() finds the dongle by MAC in the
 * radios made since. install() meets the prerequisites, opens the installation screen and waits
 * for its title to show the connected text; storedCars() reads what the service saved.
 */
package testsupport

import android.widget.TextView
import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.ralnetra.sensorsafe.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import standin.ble.BleClientChooser
import standin.ble.StandInBleDevice
import standin.ble.StandInSensors

/**
 * The stand-in radio's OBD dongle ([use] picks which one the radios made from then on hold), and
 * its pairing as a user starts it: the OBD installation screen scans, registers it with the
 * Bluetooth service and connects (about 15 seconds, the screen's scan time).
 */
object Dongle {
    const val MAC = "D0:0D:00:00:00:01"
    /**
     * Captured when the object is first touched, so reset() returns to the factory in place then.
     */
    private val original = StandInSensors.dongle

    fun use(us: Boolean, firmware: Int) {
        // Clearing the list means inRadios() later sees only radios made after this call.
        BleClientChooser.standIns.clear()
        // The car is a 2010 Volkswagen (its VIN's maker code and year letter).
        StandInSensors.dongle = { StandInSensors.ss2Dongle(MAC, us = us, uid = firmware, vin = "WVWZZZ1KZAW000001") }
    }

    fun reset() {
        StandInSensors.dongle = original
    }

    /** The dongle in each stand-in radio made so far (the app's and the service's). */
    fun inRadios(): List<StandInBleDevice> = BleClientChooser.standIns.flatMap { it.devices }.filter { it.macAddress == MAC }

    fun install(phone: StandInApp, flow: EllaRaFlow = EllaRaFlow(addObd = true, addClip = true)): ObdInstallationActivity {
        // Without them, the screen's Continue leads to the permissions screen first.
        Prerequisites.meet(phone.app)
        val screen = Robolectric.buildActivity(ObdInstallationActivity::class.java,
            ObdInstallationActivity.createIntent(phone.app, flow)).setup().get()
        // The 30 seconds leave room over the screen's scan time of about 15.
        phone.await("the dongle connected", 30) {
            screen.findViewById<TextView>(R.id.title)!!.text == phone.app.getString(R.string.connected_to_car)
        }
        return screen
    }

    /** The cars the service stored (Room refuses the main thread). */
    fun storedCars(phone: StandInApp): List<CarDetail> = Single.fromCallable {
        // Runs inside fromCallable on an io thread; blockingFirst takes the first list the DAO
        // emits, and blockingGet hands it back to the caller.
        DatabaseProvider(phone.app).database.carDetailDao().getCarDetails().blockingFirst()
    }.subscribeOn(Schedulers.io()).blockingGet()
}
