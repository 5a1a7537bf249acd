package standin.ble

// Stand-ins for the Sensor Safe devices themselves, speaking the bytes the app's parsers read:
// the SS2 OBD dongle (AdvertisementPacketParser, CarParser, ChestClipsObdParser) with chest clips
// reported through it, and the SS3 clip (AdParser advertisement, PacketParser notifications).

import java.util.UUID

object StandInSensors {

    // The dongle's characteristics (app.device.SeatUuids) and the SS3 clip's (app.common.BleUuids).
    val SUMMARY: UUID = UUID.fromString("299F0002-5CD8-6BB0-D34C-3E86DCB072E4")
    val VEHICLE_TYPE: UUID = UUID.fromString("7ADA0002-0633-6BBF-B447-434B6BD5E10A")
    val VIN: UUID = UUID.fromString("6B880002-7A7E-678A-CE40-8A0AB472E2B0")
    val CLIP_STATE: UUID = UUID.fromString("5CDE8415-5DFD-4521-8280-A5F9937CFE3C")

    fun seatSlot(index: Int): UUID = UUID.fromString("299F000${(index + 3).toString(16)}-5CD8-6BB0-D34C-3E86DCB072E4")

    /** An SS2 OBD dongle (named "SensorSafe") with no clip, in a parked car with the given VIN. */
    fun ss2Dongle(mac: String, us: Boolean = false, uid: Int = 1, vin: String = "WVWZZZ1JZXW000001"): StandInBleDevice {
        val manufacturer = byteArrayOf(0x59, 0x00, if (us) 0x81.toByte() else 0x01, 0, 0, 0, uid.toByte())
        val characteristics = mutableMapOf(
            SUMMARY to ByteArray(17),
            VEHICLE_TYPE to byteArrayOf(0),
            VIN to vin.toByteArray(Charsets.US_ASCII)
        )
        for (slot in 0..7) characteristics[seatSlot(slot)] = ByteArray(14)
        return StandInBleDevice(mac, "SensorSafe", advertisement(manufacturer), characteristics = characteristics)
    }

    /**
     * Reports a chest clip in a dongle slot (0..7): active, buckled or not, at a temperature; the
     * dongle notifies its new summary.
     */
    fun putClip(dongle: StandInBleDevice, slot: Int, clipMac: String, buckled: Boolean, celsius: Int, lowBattery: Boolean = false) {
        val summary = dongle.values.getValue(SUMMARY).copyOf()
        summary[1 + slot] = (0x80 or (if (buckled) 0x01 else 0) or (if (lowBattery) 0x40 else 0)).toByte()
        summary[9 + slot] = ((celsius + 40) * 2).toByte()
        val data = ByteArray(14)
        macBytes(clipMac).reversedArray().copyInto(data)
        data[6] = 200.toByte()
        data[13] = 3
        dongle.update(seatSlot(slot), data)
        dongle.update(SUMMARY, summary)
    }

    /** Sets the car-state byte of the dongle's summary: started, moving, alarming. */
    fun setCar(dongle: StandInBleDevice, started: Boolean, moving: Boolean, alarming: Boolean = false) {
        val summary = dongle.values.getValue(SUMMARY).copyOf()
        summary[0] = ((if (started) 0x80 else 0) or (if (alarming) 0x40 else 0) or (if (moving) 0x20 else 0)).toByte()
        dongle.update(SUMMARY, summary)
    }

    /** An SS3 clip advertising its serial, temperature and buckle state, and notifying its seat state once connected. */
    fun ss3Clip(mac: String, serial: String, celsius: Float = 21f, buckled: Boolean = false, lowBattery: Boolean = false, firmware: Int = 7): StandInBleDevice {
        val clip = StandInBleDevice(mac, "SensorSafe 3", ByteArray(0))
        setClip(clip, serial, celsius, buckled, lowBattery, firmware)
        return clip
    }

    /** Changes what the clip advertises and notifies: buckle state, temperature, battery. */
    fun setClip(clip: StandInBleDevice, serial: String, celsius: Float, buckled: Boolean, lowBattery: Boolean = false, firmware: Int = 7, childPresentSeconds: Int = 0) {
        val flags = (if (buckled) 0x80 else 0) or (if (lowBattery) 0x40 else 0)
        val manufacturer = byteArrayOf(0xc5.toByte(), 0x04, 0x04, ((celsius + 40) * 2).toInt().toByte(), flags.toByte(), firmware.toByte()) +
            macBytes(serial)
        clip.advertisement = advertisement(manufacturer)
        val hundredths = (celsius * 100).toInt()
        val battery = if (lowBattery) 10 else 90
        clip.update(
            CLIP_STATE,
            byteArrayOf(
                0x00, flags.toByte(),
                hundredths.toByte(), (hundredths shr 8).toByte(),
                battery.toByte(),
                childPresentSeconds.toByte(), (childPresentSeconds shr 8).toByte(),
                1, 0, 0
            )
        )
    }

    /** Sets the firmware version the dongle advertises (its manufacturer data's last byte), as a flash does. */
    fun setFirmware(dongle: StandInBleDevice, version: Int) {
        dongle.advertisement = dongle.advertisement.copyOf().also { it[it.size - 1] = version.toByte() }
    }

    /** The dongle of the radios made from now on: an EU one at firmware 1 unless a run picks another. */
    @Volatile var dongle: () -> StandInBleDevice = { ss2Dongle("D0:0D:00:00:00:01") }

    /** The stand-in radio with one dongle and one SS3 clip near the phone. */
    fun client(): StandInBleClient = StandInBleClient(
        listOf(
            dongle(),
            ss3Clip("C1:10:00:00:00:01", "a1b2c3d4e5f6")
        )
    )

    private fun advertisement(manufacturer: ByteArray): ByteArray =
        byteArrayOf(0x02, 0x01, 0x06, (manufacturer.size + 1).toByte(), 0xff.toByte()) + manufacturer

    private fun macBytes(hex: String): ByteArray =
        hex.replace(":", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
