package standin.dfu

// A stand-in for the flashing done by Nordic's DFU service, for the stand-in radio (see
// DfuServiceChooser). It takes the start intent DfuServiceInitiator builds, reads the downloaded DFU
// zip (manifest.json naming the application image and its legacy init packet), checks the image
// against the init packet's CRC-16, sends the image in 20-byte packets and answers with the DFU
// library's own progress, completion and error broadcasts; the stand-in dongle then advertises the
// application version written in the init packet. No notification is posted.

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipFile
import no.nordicsemi.android.dfu.DfuBaseService
import org.json.JSONObject
import standin.ble.BleClientChooser
import standin.ble.StandInSensors
import standin.graphql.GraphqlServer

class StandInDfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = Activity::class.java

    override fun onHandleIntent(intent: Intent?) {
        val address = intent?.getStringExtra(EXTRA_DEVICE_ADDRESS) ?: return
        val dongles = BleClientChooser.standIns.flatMap { it.devices }
            .filter { it.macAddress.equals(address, ignoreCase = true) && it.inRange }
        if (dongles.isEmpty()) return error(address, ERROR_DEVICE_DISCONNECTED)
        val (image, init) = try {
            read(File(intent.getStringExtra(EXTRA_FILE_PATH) ?: ""))
        } catch (e: Exception) {
            return error(address, ERROR_FILE_INVALID)
        }
        progress(address, PROGRESS_CONNECTING)
        progress(address, PROGRESS_STARTING)
        progress(address, 0)
        var sent = 0
        var shown = 0
        while (sent < image.size) {
            sent = minOf(sent + PACKET_SIZE, image.size)
            val percent = 100 * sent / image.size
            if (percent != shown) {
                progress(address, percent)
                shown = percent
            }
        }
        progress(address, PROGRESS_VALIDATING)
        if (GraphqlServer.crc16(image) != init.getShort(init.limit() - 2).toInt() and 0xffff) {
            return error(address, ERROR_CRC_ERROR)
        }
        dongles.forEach { StandInSensors.setFirmware(it, init.getInt(4)) }
        progress(address, PROGRESS_DISCONNECTING)
        progress(address, PROGRESS_COMPLETED)
    }

    /** The application image and its init packet, as the zip's manifest names them. */
    private fun read(zip: File): Pair<ByteArray, ByteBuffer> = ZipFile(zip).use { file ->
        fun bytes(name: String) = file.getInputStream(file.getEntry(name)).use { it.readBytes() }
        val application = JSONObject(String(bytes("manifest.json"))).getJSONObject("manifest").getJSONObject("application")
        bytes(application.getString("bin_file")) to
            ByteBuffer.wrap(bytes(application.getString("dat_file"))).order(ByteOrder.LITTLE_ENDIAN)
    }

    private fun progress(address: String, progress: Int) = LocalBroadcastManager.getInstance(this).sendBroadcast(
        Intent(BROADCAST_PROGRESS).putExtra(EXTRA_DEVICE_ADDRESS, address).putExtra(EXTRA_DATA, progress)
            .putExtra(EXTRA_PART_CURRENT, 1).putExtra(EXTRA_PARTS_TOTAL, 1)
    )

    private fun error(address: String, code: Int) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(BROADCAST_ERROR).putExtra(EXTRA_DEVICE_ADDRESS, address).putExtra(EXTRA_DATA, code)
                .putExtra(EXTRA_ERROR_TYPE, ERROR_TYPE_OTHER)
        )
    }

    private companion object {
        const val PACKET_SIZE = 20
    }
}
