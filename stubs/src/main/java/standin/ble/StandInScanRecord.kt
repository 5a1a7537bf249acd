package standin.ble

// A stand-in for the parsed advertisement of a stand-in device (RxAndroidBle's ScanRecord): the
// raw bytes, the name and the manufacturer-specific data found in them.

import android.os.ParcelUuid
import android.util.SparseArray
import com.polidea.rxandroidble2.scan.ScanRecord

class StandInScanRecord(private val bytes: ByteArray, private val name: String?) : ScanRecord {

    /** AD structures as (type, content) pairs. */
    private val structures: List<Pair<Int, ByteArray>> by lazy {
        val result = mutableListOf<Pair<Int, ByteArray>>()
        var i = 0
        while (i < bytes.size) {
            val length = bytes[i].toInt() and 0xff
            if (length == 0 || i + 1 + length > bytes.size) break
            result += (bytes[i + 1].toInt() and 0xff) to bytes.copyOfRange(i + 2, i + 1 + length)
            i += length + 1
        }
        result
    }

    override fun getAdvertiseFlags(): Int = structures.firstOrNull { it.first == 0x01 }?.second?.firstOrNull()?.toInt() ?: -1

    /**
     * Service UUIDs, solicitation UUIDs and service data always come back empty here, whatever the
     * bytes hold, unlike Android's parsed scan record, which reads them from the advertisement's
     * AD structures.
     */
    override fun getServiceUuids(): List<ParcelUuid> = emptyList()

    override fun getServiceSolicitationUuids(): List<ParcelUuid> = emptyList()

    override fun getManufacturerSpecificData(): SparseArray<ByteArray> = SparseArray<ByteArray>().apply {
        structures.filter { it.first == 0xff && it.second.size >= 2 }.forEach { (_, data) ->
            put((data[0].toInt() and 0xff) or ((data[1].toInt() and 0xff) shl 8), data.copyOfRange(2, data.size))
        }
    }

    override fun getManufacturerSpecificData(manufacturerId: Int): ByteArray? = getManufacturerSpecificData().get(manufacturerId)

    override fun getServiceData(): Map<ParcelUuid, ByteArray> = emptyMap()

    override fun getServiceData(serviceDataUuid: ParcelUuid): ByteArray? = null

    override fun getTxPowerLevel(): Int = Int.MIN_VALUE

    override fun getDeviceName(): String? = name

    override fun getBytes(): ByteArray = bytes.copyOf()
}
