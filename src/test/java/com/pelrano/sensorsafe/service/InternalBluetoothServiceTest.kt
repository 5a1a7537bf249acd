package com.pelrano.sensorsafe.service

import android.app.AlarmManager
import android.app.Notification
import android.os.Looper
import app.alert.AlertCode
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import standin.ble.BleClientChooser

/** The Bluetooth monitoring service, built through its own service graph, on the stand-in radio. */
@RunWith(RobolectricTestRunner::class)
class InternalBluetoothServiceTest {

    @Before fun standInRadio() { System.setProperty(BleClientChooser.PROPERTY, "standin") }

    private lateinit var service: InternalBluetoothService

    @After fun stopServiceAndRadio() {
        // What onDestroy does, short of ending the process.
        service.obdServicePresenter.clear()
        service.ss3ServicePresenter.clear()
        System.clearProperty(BleClientChooser.PROPERTY)
    }

    @Test fun startsInTheForegroundWithItsPermanentNotConnectedNotification() {
        service = Robolectric.buildService(InternalBluetoothService::class.java).create().get()

        val shadow = shadowOf(service)
        assertEquals(AlertCode.PERMANENT.code, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.not_connected), notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test fun itsKeepAliveCheckReachesItsReceiverWhichSchedulesTheNext() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = RuntimeEnvironment.getApplication()
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        service = Robolectric.buildService(InternalBluetoothService::class.java).create().get()

        val check = shadowOf(alarmManager).nextScheduledAlarm!!.operation!!
        assertTrue(shadowOf(check).isBroadcastIntent)
        // The alarm goes off: its receiver runs and schedules the next check.
        alarmManager.cancel(check)
        check.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
