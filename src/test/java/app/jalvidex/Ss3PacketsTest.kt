/*
 * Checks the two byte-level decoders for the SS3 clip. AdParser turns a raw BLE advertisement,
 * plus MAC, RSSI and connectable flag, into a ScanResult. PacketParser turns a seat-state
 * notification payload into a data object. An advertisement is split into length-prefixed
 * structures, and only manufacturer data with the expected company and product yields an
 * SS3CalraZoDevicePacket. Anything else, including truncated input, gives ScanResult.Empty instead
 * of throwing.
 */
package app.jalvidex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The SS3 clip's advertisement and its seat-state notification, as the app decodes them. */
class Ss3PacketsTest {

    /**
     * Takes Ints so bytes above 0x7f can be written unsigned; toByte keeps the low eight bits, so
     * 0xc5 is stored as -59.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test fun advertisementOfAnSs3ClipGivesSerialTemperatureAndFlags() {
        // flags structure, then manufacturer data: company 0x04c5, product 4, raw temp 130, flags (buckled), firmware 7, serial
        val ad = bytes(0x02, 0x01, 0x06, 0x0d, 0xff, 0xc5, 0x04, 0x04, 130, 0x80, 0x07, 0xa1, 0xb2, 0xc3, 0xd4, 0xe5, 0xf6)
        // The cast fails the test with a ClassCastException if the parser returns Empty or another
        // result type.
        val packet = AdParser.parseAdvertisement("C1:10:00:00:00:01", -55, ad, true) as ScanResult.SS3CalraZoDevicePacket
        assertEquals("C1:10:00:00:00:01", packet.macAddress)
        assertEquals(25f, packet.temperatureCelsius) // 130 / 2 - 40
        assertEquals(7, packet.firmwareVersion)
        assertTrue(packet.indicators.isSet(7))
        assertFalse(packet.indicators.isSet(6))
        assertEquals(-55, packet.rssi)
        assertTrue(packet.connectable)
        // The six trailing serial bytes come back as upper-case hex with no separators.
        assertEquals("A1B2C3D4E5F6", packet.serialNumber)
    }

    @Test fun otherDevicesAndBrokenAdvertisementsGiveEmpty() {
        // another company id, another product type, a length running past the end, a short payload
        assertEquals(ScanResult.Empty, AdParser.parseAdvertisement("M", 0, bytes(0x0d, 0xff, 0x4c, 0x00, 0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9), true))
        assertEquals(ScanResult.Empty, AdParser.parseAdvertisement("M", 0, bytes(0x0d, 0xff, 0xc5, 0x04, 0x05, 1, 2, 3, 4, 5, 6, 7, 8, 9), true))
        assertEquals(ScanResult.Empty, AdParser.parseAdvertisement("M", 0, bytes(0x1d, 0xff, 0xc5, 0x04, 0x04), true))
        assertEquals(ScanResult.Empty, AdParser.parseAdvertisement("M", 0, bytes(0x06, 0xff, 0xc5, 0x04, 0x04, 130, 0), true))
        // Zero-length input structures give an empty list rather than an entry or an error.
        assertEquals(emptyList<Pair<Byte, ByteArray>>(), AdParser.splitAdStructures(bytes(0, 0)))
    }

    @Test fun seatStateNotificationIsDecoded() {
        // working, code 3; flags; 21.50 °C; battery 80 %; child present 300 s; 2 devices; countdown 60 s
        val data = PacketParser().parse(bytes(0x03, 0x80, 0x66, 0x08, 80, 0x2c, 0x01, 2, 60, 0))
        assertTrue(data.working)
        assertEquals(3, data.code)
        assertTrue(data.indicators.isSet(7))
        assertEquals(21.5f, data.temperatureCelsius)
        assertEquals(80, data.battery)
        assertEquals(300, data.childIsPresentInSeconds)
        assertEquals(2, data.connectedDevicesCount)
        // The countdown byte surfaces as communicationStatus.
        assertEquals(60, data.communicationStatus)

        // bit 7 of the first byte marks a fault; a negative temperature is signed
        val faulty = PacketParser().parse(bytes(0x85, 0, 0x0c, 0xfe, 0, 0, 0, 0, 0, 0))
        // The fault bit clears working, while the remaining low bits still give code 5.
        assertFalse(faulty.working)
        assertEquals(5, faulty.code)
        assertEquals(-5f, faulty.temperatureCelsius)

        // Seven bytes is one short of the minimum length parse accepts.
        try {
            PacketParser().parse(ByteArray(7))
            fail("a packet under 8 bytes is refused")
        } catch (expected: Error) {
        }
    }
}
