/*
 * Turns one OBD system summary and its per-slot chest clip records into CalraZo entries, one for
 * each active slot. For each slot, parse reads a flag byte and a battery/temperature byte from
 * systemSummary, and the MAC, signal strength and an optional byte 13 from the matching
 * chestClipsData record. The buckle start time is carried forward from the previous clips map,
 * looked up by MAC, and the injected Clock stamps a new one.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import app.extensions.toReversedHex
import app.extensions.toUnsignedInt
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import obd.SystemSummary

@Singleton
class ChestClipsObdParser @Inject constructor(private val clock: Clock) {
    /**
     * chestClips must be keyed by the same colon-formatted MAC built below, or earlier buckle
     * times are never found and each buckled clip gets a fresh timestamp.
     */
    fun parse(
        chestClips: Map<String, CalraZo>,
        obdData: SystemSummary,
        obdDevice: SensorDevice,
        registeredChestClips: Set<ClipDevice>
    ): List<CalraZo> {
        val result = mutableListOf<CalraZo>()

        // Registration is decided by MAC address alone.
        val registeredChestClipsMacAddresses = registeredChestClips.map { it.macAddress }

        val systemSummary = obdData.systemSummary
        val chestDevicesDataList = obdData.chestClipsData

        // Slot 8 reads systemSummary[16], so at least 17 summary bytes are needed, and slots 1 to
        // 8 read records 0 to 7.
        if (systemSummary.size > 16 && chestDevicesDataList.size > 7) {
            // go through all 8 possible slots for chest clips
            for (i in 1..8) {
                val spiFlag = systemSummary[i].toUnsignedInt()
                // A slot's temperature byte sits 8 positions after its flag byte, so slot 1 uses
                // bytes 1 and 9.
                val batteryAndTemperature = systemSummary[i + SEAT_TEMPERATURE_BYTE_OFFSET].toUnsignedInt()

                val data = chestDevicesDataList[i - 1]
                // The first six record bytes hold the MAC, and toMacFormat inserts colons between
                // hex pairs.
                val macAddress = data.copyOfRange(0, 6).toReversedHex().toMacFormat()

                // Records of 13 bytes or fewer have no byte 13, so versionType falls back to 0.
                val reedSwitch: Byte = if (chestDevicesDataList[i - 1].size > 13) {
                    chestDevicesDataList[i - 1][13]
                } else 0x0 // no such info, so default 0x0

                val seatSignalStrength = chestDevicesDataList[i - 1][6].toUnsignedInt()

                // each chest clip provides information about its state:
                // bit offset: 0 -> isActive -> the chest clip is connected
                // bit offset: 6 -> isLowBattery = the chest clip's battery is low. Check isActive first
                // bit offset: 7 -> isBuckled

                val isLowBattery = (spiFlag and SEAT_LOW_BATTERY) == SEAT_LOW_BATTERY
                // For example, spiFlag 0xC1 sets bits 0, 6 and 7, giving a clip that is active,
                // low on battery and buckled. A flag of 0x80 alone means buckled but inactive, and
                // that slot is dropped below.
                val isBuckled = (spiFlag and SEAT_BUCKLED) == SEAT_BUCKLED

                val isActive = (spiFlag and SEAT_ACTIVE) == SEAT_ACTIVE

                // Integer division: a raw byte of 130 gives 130 / 2 - 40 = 25 °C, and 81 gives 40
                // - 40 = 0, so the range is -40 to 87.
                val temperatureCelsius = batteryAndTemperature / 2 - SEAT_TEMPERATURE_OFFSET
                val clipId = (registeredChestClipsMacAddresses.contains(macAddress))
                val previousClip = chestClips[macAddress]
                // The time is stamped when the clip is buckled and the previous entry has no time
                // or 0, cleared when it is unbuckled, and kept otherwise, so a clip that stays
                // buckled keeps its first timestamp.
                val buckledFromMillis = when {
                    (isBuckled && (previousClip?.buckledFromMillis == null || previousClip.buckledFromMillis == 0L)) -> clock.millis()
                    !isBuckled -> null
                    else -> previousClip?.buckledFromMillis
                }

                // Inactive slots produce no entry at all.
                if (isActive) {
                    result.add(
                        CalraZo(
                            isBuckled = isBuckled,
                            temperature = temperatureCelsius,
                            buckledFromMillis = buckledFromMillis,
                            isLowBattery = isLowBattery,
                            ownMac = macAddress,
                            deviceMac = obdDevice.macAddress,
                            versionType = reedSwitch.toInt(),
                            rssi = seatSignalStrength
                        ).apply { isRegistered = clipId }
                    )
                }
            }
        } else {
            val systemSummarySize = systemSummary.size
            val dataSize = chestDevicesDataList.size
            // Logging is skipped when no Timber tree is planted, avoiding building the message.
            if (Timber.treeCount() > 0) {
                // Input that is too short logs both sizes and returns an empty list instead of a
                // partial one.
                Timber.d(null as Throwable?, "systemSummary size: $systemSummarySize; chestClipsData size: $dataSize")
            }
            return emptyList()
        }

        return result
    }

    // joins the hex string into colon-separated byte pairs
    private fun String.toMacFormat(): String {
        // For example, "A1B2C3" becomes "A1:B2:C3".
        val res = this.chunked(2).joinToString(":")
        return res
    }

    private companion object {
        const val SEAT_TEMPERATURE_BYTE_OFFSET = 8
        const val SEAT_TEMPERATURE_OFFSET = 40
        const val SEAT_BUCKLED = 0x80
        const val SEAT_ACTIVE = 0x1 // 0b1 & 0x1 -> hex to binary: 0000 0001
        const val SEAT_LOW_BATTERY = 0x40 // battery warning
    }
}
