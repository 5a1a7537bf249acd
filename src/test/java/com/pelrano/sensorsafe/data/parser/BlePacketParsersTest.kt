/*
 * Feeds hand-built byte arrays to the BLE parsers and checks the models they produce.
 * AdvertisementPacketParser walks length-prefixed advertising structures to the manufacturer data
 * and reads the dongle type and uid from it. CarParser reads state flags, vehicle type and VIN
 * from their characteristics. ChestClipsObdParser turns an OBD system summary plus per-slot
 * records into chest clip states. Malformed or short input gives INVALID_DEVICE, an empty list or
 * an IndexOutOfBoundsException, depending on the parser.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import obd.SystemSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

class BlePacketParsersTest {

    /**
     * Builds bytes from Ints, so values above 0x7f can be written in their unsigned form.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test fun advertisementGivesDongleTypeAndUidOrInvalid() {
        val parser = AdvertisementPacketParser()
        // flags structure, then manufacturer data (type 0xff): 2 company bytes, type byte, ..., uid at 6
        val us = bytes(0x02, 0x01, 0x06, 0x08, 0xff, 0xaa, 0xbb, 0x81, 0x00, 0x00, 0x00, 0x2a)
        // The structure length 0x08 covers the type byte and seven payload bytes; type byte 0x81
        // gives OBD_US, and payload byte 6, 0x2a, gives uid 42.
        assertEquals(ScannedObdDevice("AA:BB", DeviceType.OBD_US, 42), parser.parse("AA:BB", us))
        // another type byte is an EU dongle, a payload without byte 6 gives uid 0
        val eu = bytes(0x04, 0xff, 0xaa, 0xbb, 0x01)
        assertEquals(ScannedObdDevice("AA:BB", DeviceType.OBD_EU, 0), parser.parse("AA:BB", eu))

        // a length byte running past the end, or manufacturer data too short for the type byte
        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA:BB", bytes(0x09, 0xff, 0xaa, 0xbb, 0x81)))
        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA:BB", bytes(0x03, 0xff, 0xaa, 0xbb)))
        // Only a flags structure, with no manufacturer data at all.
        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA:BB", bytes(0x02, 0x01, 0x06)))
    }

    @Test fun carStateTypeAndVinAreReadFromTheirCharacteristics() {
        val parser = CarParser()
        val driving = parser.parseState(Car.EMPTY, bytes(0xa0)) // moving + started
        assertTrue(driving.isMoving && driving.isStarted && driving.hasMovedWithBuckled)
        assertFalse(driving.isAlarming)

        val movingOnly = parser.parseState(Car.EMPTY, bytes(0x20))
        assertTrue(movingOnly.isStarted) // moving alone counts as an active vehicle
        assertTrue(movingOnly.hasMovedWithBuckled)

        // Starts from the driving state: flags absent from the new byte clear moving and started,
        // while hasMovedWithBuckled stays set.
        val alarming = parser.parseState(driving, bytes(0x40))
        assertTrue(alarming.isAlarming && alarming.hasMovedWithBuckled)
        assertFalse(alarming.isMoving || alarming.isStarted)

        assertEquals(-1L, parser.parseType(Car.EMPTY, bytes(0xff)).type)
        assertEquals("WVW123", parser.parseVin(Car.EMPTY, "WVW123".toByteArray()).vin)
        // An empty state byte array is expected to throw IndexOutOfBoundsException rather than
        // give a default state.
        assertThrows { parser.parseState(Car.EMPTY, ByteArray(0)) }
    }

    @Test fun obdSummaryGivesActiveChestClips() {
        val clock = Clock.fixed(Instant.ofEpochMilli(5_000), ZoneOffset.UTC)
        val parser = ChestClipsObdParser(clock)
        val dongle = SensorDevice("D0:0D", DeviceType.OBD_EU)

        // 17 bytes is the shortest summary accepted here; the 16-byte one below gives no clips.
        val summary = ByteArray(17)
        summary[1] = 0x81.toByte() // slot 1: active, buckled
        summary[2] = 0x41.toByte() // slot 2: active, low battery, unbuckled
        summary[9] = 130.toByte()  // slot 1: 130 / 2 - 40 = 25 °C
        summary[10] = 91.toByte()  // slot 2: 91 / 2 - 40 = 5 °C
        // MAC bytes come last byte first; these read the same whichever way the nibbles are walked
        val slot1 = bytes(0x12, 0x34, 0x56, 0x65, 0x43, 0x21, 0xc8, 0, 0, 0, 0, 0, 0, 0x03)
        val slot2 = bytes(0x01, 0x02, 0x03, 0x30, 0x20, 0x10, 0x10)
        // Eight slot records in all, two filled and six zeroed; the zeroed slots are inactive in
        // the summary, and seven records below are too few.
        val data = listOf(slot1, slot2) + List(6) { ByteArray(7) }
        val obdData = SystemSummary(summary, data)

        // Only slot 1's MAC is in the registered set, so isRegistered is true for the first clip
        // and false for the second.
        val clips = parser.parse(emptyMap(), obdData, dongle, setOf(ClipDevice("21:43:65:56:34:12")))
        assertEquals(2, clips.size)
        val first = clips[0]
        assertEquals("21:43:65:56:34:12", first.ownMac)
        assertEquals("D0:0D", first.deviceMac)
        assertEquals(25, first.temperature)
        // 0xc8 is 200 as an unsigned byte, the rssi expected from slot 1's record.
        assertEquals(200, first.rssi)
        assertEquals(3, first.versionType)
        // A newly buckled clip takes the fixed clock's 5 000 ms as its buckled start; the
        // unbuckled clip has none.
        assertEquals(5_000L, first.buckledFromMillis)
        assertTrue(first.isBuckled && first.isRegistered)
        val second = clips[1]
        assertEquals("10:20:30:03:02:01", second.ownMac)
        assertEquals(5, second.temperature)
        assertEquals(0, second.versionType) // no byte 13
        assertNull(second.buckledFromMillis)
        assertTrue(second.isLowBattery)
        assertFalse(second.isRegistered)

        // a clip that stays buckled keeps its start time
        val previous = mapOf(first.ownMac to first.copy(buckledFromMillis = 1_000L))
        // With the clip already known as buckled, its earlier 1 000 ms start is kept instead of
        // the clock's 5 000.
        assertEquals(1_000L, parser.parse(previous, obdData, dongle, emptySet())[0].buckledFromMillis)

        // too short a summary or too few slots: no clips
        assertEquals(emptyList<CalraZo>(), parser.parse(emptyMap(), SystemSummary(ByteArray(16), data), dongle, emptySet()))
        assertEquals(emptyList<CalraZo>(), parser.parse(emptyMap(), SystemSummary(summary, data.take(7)), dongle, emptySet()))
    }

    /**
     * Passes only when the block throws IndexOutOfBoundsException; any other exception propagates,
     * and no exception at all fails.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IndexOutOfBoundsException) {
            return
        }
        throw AssertionError("expected an IndexOutOfBoundsException")
    }
}
