package standin.dfu

// Chooses the service that flashes a dongle: the app's own Nordic DFU service, or the stand-in DFU
// when the system property sensorsafe.ble is "standin" (the stand-in radio's dongles serve no
// Android Bluetooth GATT for Nordic's DFU to talk to).

import no.nordicsemi.android.dfu.DfuBaseService
import standin.ble.BleClientChooser

object DfuServiceChooser {

    fun service(phone: Class<out DfuBaseService>): Class<out DfuBaseService> =
        if (System.getProperty(BleClientChooser.PROPERTY) == "standin") StandInDfuService::class.java else phone
}
