/*
 * Stores one dongle with a future reconnect time in the app's database and sends the
 * boot-completed broadcast to the application. It then waits on the main looper until
 * Robolectric's shadow alarm manager holds an alarm, and checks that the single alarm fires at the
 * stored time.
 */
package com.pelrano.sensorsafe.receiver

import android.app.AlarmManager
import android.content.Intent
import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.awaitOnMainLooper

/** After a reboot the auto-connect alarms are set again from the stored dongles. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    @Test fun aTemporarilyDisconnectedDongleIsReconnectedAtItsOwnTimeAfterAReboot() {
        val app = RuntimeEnvironment.getApplication()
        // This is two minutes (120 000 ms) after now, and the assertion compares against this
        // exact value, so the receiver must pass it through unchanged.
        val reconnectAt = System.currentTimeMillis() + 120_000
        val dongle = SensorDevice("00:11:22:33:44:55", DeviceType.OBD_EU, reconnectAt = reconnectAt)
        // Room keeps its writes off the main thread.
        Thread { DatabaseProvider(app).database.obdDeviceDao().insertSensorDevice(dongle) }.apply { start(); join() }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The receiver's work may finish after the broadcast returns, so the test polls instead of
        // asserting at once; single() also fails if more than one alarm was set.
        awaitOnMainLooper("the auto-connect alarm") { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(reconnectAt, alarms.scheduledAlarms.single().triggerAtTime)
    }
}
