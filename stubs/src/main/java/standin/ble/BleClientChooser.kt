package standin.ble

// Chooses the Bluetooth LE client for a run: the phone's own radio, or the stand-in devices when
// the system property sensorsafe.ble is "standin" (e.g. -Dsensorsafe.ble=standin in a test run).

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient

object BleClientChooser {

    const val PROPERTY = "sensorsafe.ble"

    /** The stand-in radios handed out so far (one per graph), so a run can move their devices. */
    val standIns: MutableList<StandInBleClient> = java.util.concurrent.CopyOnWriteArrayList()

    fun create(context: Context): RxBleClient =
        if (System.getProperty(PROPERTY) == "standin") StandInSensors.client().also { standIns += it } else RxBleClient.create(context)
}
