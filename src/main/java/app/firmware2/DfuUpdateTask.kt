package app.firmware2

import android.content.Context
import com.pelrano.sensorsafe.firmwareupdate.FirmwareUpdaterService
import io.reactivex.Completable
import javax.inject.Inject
import no.nordicsemi.android.dfu.DfuServiceInitiator
import app.task.CompletableTask

/**
 * Initializes the DFU update.
 */
class DfuUpdateTask @Inject constructor(private val context: Context) : CompletableTask() {

    /**
     * Both fields must be set through configure before prepare runs, or startDfu throws.
     */
    private lateinit var mac: String
    private lateinit var fwPath: String

    /**
     * Sets the configuration parameters for the DFU Update task.
     *
     * @param mac the sensor's MAC address.
     * @param fwPath the path to the firmware zip file.
     * @return instance of this task.
     */
    fun configure(mac: String, fwPath: String): DfuUpdateTask = this.apply {
        this.mac = mac
        this.fwPath = fwPath
    }

    override fun prepare() = Completable.fromAction {
        startDfu()
    }

    private fun startDfu() {
        // The notification channel is created before the service starts so its progress
        // notification can be posted.
        DfuServiceInitiator.createDfuNotificationChannel(context)

        // Keeping the bond avoids re-pairing the sensor after the update.
        DfuServiceInitiator(mac)
                .setKeepBond(true)
                .setDeviceName("SensorSafe")
                .apply {
                    setZip(fwPath)
                    setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                    // The sensor is asked to acknowledge every 4 packets during transfer.
                    setPacketsReceiptNotificationsValue(4)
                    setPacketsReceiptNotificationsEnabled(true)
                    // Each attempt starts the transfer over instead of resuming a partial one; up
                    // to 3 retries follow.
                    disableResume()
                    setNumberOfRetries(3)
                }
                .start(context, standin.dfu.DfuServiceChooser.service(FirmwareUpdaterService::class.java))
    }
}
