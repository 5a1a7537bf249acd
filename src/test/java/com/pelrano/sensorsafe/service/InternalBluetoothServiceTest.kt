/*
 * Runs InternalBluetoothService under Robolectric, with BleClientChooser switched to its standin
 * client by a system property. The property is set before each test and cleared after. The tests
 * cover the foreground notification posted on create, the binder route by which a screen's state
 * listener registers, receives states and unregisters, and the keep-alive alarm whose receiver
 * schedules the next one. Every test must assign the service field, because the @After step clears
 * that service's OBD and SS3 presenters.
 */
package com.pelrano.sensorsafe.service

import android.app.AlarmManager
import android.app.Notification
import android.os.Looper
import app.action.AppAction
import app.alert.AlertCode
import app.devices.SensorStateStore
import app.devicestate.Ss2DongleVehicleState
import app.family3.InternalBluetoothBinder
import app.stateview.StateViewHolder
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity.LESS_SENSITIVE
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity.MORE_SENSITIVE
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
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
import testsupport.StandInApp
import testsupport.awaitOnMainLooper
import java.time.Instant
import java.util.UUID

/** The Bluetooth monitoring service, built through its own service graph, on the stand-in radio. */
@RunWith(RobolectricTestRunner::class)
class InternalBluetoothServiceTest {

    /**
     * This runs before any test builds the service, so the service's radio comes from the standin
     * client.
     */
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
        // The foreground notification's id is the number of the PERMANENT alert code.
        assertEquals(AlertCode.PERMANENT.code, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        // flags packs several bits into one int, so the ongoing bit is tested with a bitwise and.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.not_connected), notification.extras.getString(Notification.EXTRA_TEXT))
    }

    /**
     * On a phone a screen and the service are in two processes: the screen's state listener crosses
     * to the service as a binder, each state comes back as a Parcel, and the listener it unregisters
     * on stopping arrives as the same one, so its states stop while another screen's go on.
     */
    @Test fun aScreensStateListenerGetsStatesAcrossProcessesUntilItUnregisters() {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(InternalBluetoothService::class.java).create().get()
        // The delegate gets null as its first argument and a fresh SensorStateStore; only its
        // service field and sendCommand are used here.
        val delegate = BluetoothServiceDelegate(null, SensorStateStore(), app)
        // asInterface over the wrapped binder gives a proxy, so the delegate's calls reach the
        // service through Parcels rather than as direct method calls.
        delegate.service = InternalBluetoothBinder.Stub.asInterface(
            StandInApp.AcrossProcesses(service.onBind(InternalBluetoothService.createIntent(app))))
        val screen = StateViewHolder()
        val otherScreen = StateViewHolder()
        // test() subscribes TestObservers that record every state each screen receives, for the
        // sensitivity checks below.
        val states = screen.asObservable().test()
        val otherStates = otherScreen.asObservable().test()
        // Each listener as the service's process sees it: a binder of the app's process.
        val listener = Ss2DongleVehicleState.Stub.asInterface(StandInApp.AcrossProcesses(screen.stateListener.asBinder()))
        val otherListener = Ss2DongleVehicleState.Stub.asInterface(StandInApp.AcrossProcesses(otherScreen.stateListener.asBinder()))
        // What each delegate does on connecting (the binder's names are swapped, see the service).
        delegate.service!!.unregisterCallback(listener)
        delegate.service!!.unregisterCallback(otherListener)

        // Each reads the notification sensitivity of the latest recorded state, or null before any
        // state has arrived.
        fun sensitivity() = states.values().lastOrNull()?.environment?.notificationSensitivity
        fun otherSensitivity() = otherStates.values().lastOrNull()?.environment?.notificationSensitivity
        fun choose(level: NotificationSensitivity) =
            delegate.sendCommand(AppAction.ChangeZensaBexSensitivity(Instant.now(), UUID.randomUUID(), level))

        // Sent until the service, recovering its stored seats at first, takes it.
        awaitOnMainLooper("the service to take the choice") { choose(LESS_SENSITIVE); sensitivity() == LESS_SENSITIVE }
        // With the swapped names this unregisters the first screen's listener; it arrives as the
        // same listener, so only that screen's states stop.
        delegate.service!!.registerCallback(listener)
        choose(MORE_SENSITIVE)
        // Waiting for the other screen shows that the MORE_SENSITIVE state was sent after the
        // first screen left.
        awaitOnMainLooper("the other screen's state") { otherSensitivity() == MORE_SENSITIVE }

        // The first screen still holds LESS_SENSITIVE, so it received nothing after unregistering.
        assertEquals(LESS_SENSITIVE, sensitivity())
    }

    @Test fun itsKeepAliveCheckReachesItsReceiverWhichSchedulesTheNext() {
        // Allows exact alarms, so the service's keep-alive alarm gets scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = RuntimeEnvironment.getApplication()
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        service = Robolectric.buildService(InternalBluetoothService::class.java).create().get()

        // The service schedules the check while it is created, and its PendingIntent must be a
        // broadcast for the receiver to run.
        val check = shadowOf(alarmManager).nextScheduledAlarm!!.operation!!
        assertTrue(shadowOf(check).isBroadcastIntent)
        // The alarm goes off: its receiver runs and schedules the next check.
        alarmManager.cancel(check)
        check.send()
        // Idling the main looper delivers the broadcast and runs the receiver.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
