package standin.ble

// Chooses the Bluetooth LE client for a run: the phone's own radio, or the stand-in devices when
// the system property sensorsafe.ble is "standin" (e.g. -Dsensorsafe.ble=standin in a test run).

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient

object BleClientChooser {

    const val PROPERTY = "sensorsafe.ble"

    fun create(context: Context): RxBleClient =
        if (System.getProperty(PROPERTY) == "standin") StandInSensors.client() else RxBleClient.create(context)
}
