/*
 * Checks that ZensaBexSequenceCalculator times the repeating child-alone alarm consistently, and
 * that ZensaBexPendingAlarmData survives a round trip through an Intent. computeTotalDelay gives
 * the absolute time at which the alarm for a sequence fires. computeSequenceIndex maps a
 * notification timestamp and the current time back to a sequence. The two must agree: the alarm
 * scheduled for sequence s must yield s + 1 when it fires. Robolectric supplies the real Intent
 * extras that writeTo and fromIntent use.
 */
package app.zensabex

import android.content.Intent
import app.schedule.NotificationTimestamp
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZensaBexAlarmChainTest {

    private val calculator = ZensaBexSequenceCalculator()
    /**
     * Epoch milliseconds that every expected time in these tests is offset from.
     */
    private val start = 1_000_000L

    @Test
    fun eachAlarmFiresAtTheTimeOfTheNextNotificationInTheChain() {
        // Notification 0 at the start, 1 after 120 s, then one every 60 s.
        assertEquals(start + 120_000, calculator.computeTotalDelay(0, start))
        assertEquals(start + 180_000, calculator.computeTotalDelay(1, start))
        assertEquals(start + 240_000, calculator.computeTotalDelay(2, start))
        // A silent update made at the time an alarm fires catches up to exactly that notification.
        for (sequence in 0..5) {
            // For sequence 2 the alarm fires at start + 240 000, which is 120 000 + 2 × 60 000
            // after start.
            val firesAt = calculator.computeTotalDelay(sequence, start)
            assertEquals(sequence + 1, calculator.computeSequenceIndex(NotificationTimestamp.SilentUpdate(start), firesAt))
        }
    }

    @Test
    fun firstNotificationIsAlwaysZeroAndSilentUpdatesCatchUp() {
        assertEquals(0, calculator.computeSequenceIndex(NotificationTimestamp.FirstNotification(start), start + 500_000))
        val silent = NotificationTimestamp.SilentUpdate(start)
        assertEquals(0, calculator.computeSequenceIndex(silent, start + 119_999))
        assertEquals(1, calculator.computeSequenceIndex(silent, start + 179_999))
        // 250 000 ms lies past the notifications at 120 s, 180 s and 240 s, so three have been
        // reached and the index is 3.
        assertEquals(3, calculator.computeSequenceIndex(silent, start + 250_000))
    }

    @Test
    fun pendingAlarmKeepsItsDataThroughTheAlarmIntent() {
        val withAddress = ZensaBexPendingAlarmData(
            childNames = listOf("Mia", "Leo"),
            spokenNotificationsEnabled = true,
            addressGps = AddressGps(48.1, 11.5, "Main Street 1"),
            sequence = 2,
            zensaBexId = "alarm-1",
            firstNotificationTimestamp = start,
        )
        assertEquals(withAddress, ZensaBexPendingAlarmData.fromIntent(withAddress.writeTo(Intent("alarm"))))

        // Drops the address to cover the null path of the intent round trip, and flips the flag as
        // well.
        val withoutAddress = withAddress.copy(addressGps = null, spokenNotificationsEnabled = false)
        val restored = ZensaBexPendingAlarmData.fromIntent(withoutAddress.writeTo(Intent("alarm")))
        assertNull(restored.addressGps)
        assertEquals(withoutAddress, restored)
    }
}
