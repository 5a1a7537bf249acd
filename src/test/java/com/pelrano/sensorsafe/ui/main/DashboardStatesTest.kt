package com.pelrano.sensorsafe.ui.main

import android.os.Looper
import app.devicestate.AlarmView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.NotificationState
import app.devicestate.SS2DongleView
import app.devicestate.StateView
import app.stateview.StateViewHolder
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.pelrano.sensorsafe.ui.home.disablechildalone.HomeDisableZensaBexFragment
import com.pelrano.sensorsafe.ui.home.emptydashboard.EmptyDashboardFragment
import com.pelrano.sensorsafe.ui.home.home.HomeFragment
import com.pelrano.sensorsafe.ui.home.otherphone.OtherPhoneConnectedFragment
import com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexFragment
import com.ralnetra.sensorsafe.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import testsupport.RecordingBluetoothService

/** The home tab of MainActivity shows one fragment per state the Bluetooth service reports; the home list's buttons work. */
@RunWith(RobolectricTestRunner::class)
class DashboardStatesTest {

    @Before fun immediateIo() { RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } }
    @After fun reset() = RxJavaPlugins.reset()

    private fun dongle(state: ConnectionState, connectable: ConnectableState) =
        SS2DongleView("AA:BB:CC:DD:EE:01", state, "Family car", connectable)

    @Test
    fun eachServiceStateShowsItsDashboardFragment() {
        // Created only: the Bluetooth service is not bound; its state is pushed into the delegate below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // The state the service pushes into the activity's delegate.
        val delegate = field(activity.presenter, "bluetoothServiceDelegate") as BluetoothServiceDelegate
        val holder = field(delegate, "responseRelay") as StateViewHolder
        fun shownFor(state: StateView): Class<*> {
            holder.stateListener.onStateChanged(state)
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass
        }
        val now = Instant.parse("2024-05-01T10:00:00Z")
        val alarm = AlarmView.ZensaBexAlarmView("alarm-1", listOf("Mia"), listOf("Family car"), null,
            NotificationState.WAITING, now, now, now)
        val unreachable = dongle(ConnectionState.DISCONNECTED, ConnectableState.NOT_CONNECTABLE)

        assertEquals(EmptyDashboardFragment::class.java, shownFor(StateView()))
        // A disconnected device that can still be connected is just a registered device.
        assertEquals(HomeFragment::class.java,
            shownFor(StateView(registeredDevices = listOf(dongle(ConnectionState.DISCONNECTED, ConnectableState.CONNECTABLE)))))
        // A device held by another phone wins over the plain dashboard...
        assertEquals(OtherPhoneConnectedFragment::class.java, shownFor(StateView(registeredDevices = listOf(unreachable))))
        // ...and an active or disabled child-alone alarm wins over everything.
        assertEquals(HomeZensaBexFragment::class.java,
            shownFor(StateView(registeredDevices = listOf(unreachable), zensaBexAlarm = alarm)))
        assertEquals(HomeDisableZensaBexFragment::class.java,
            shownFor(StateView(zensaBexAlarm = AlarmView.DisabledZensaBexView(now, Duration.ofMinutes(5)))))
    }

    @Test
    fun theHomeListsAddDeviceButtonOpensTheAddDeviceFlow() {
        val service = RecordingBluetoothService().bindFor(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service.sendState(StateView(registeredDevices = listOf(dongle(ConnectionState.DISCONNECTED, ConnectableState.CONNECTABLE))))
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(activity).nextStartedActivity != null) Unit

        activity.findViewById<android.view.View>(R.id.addDeviceButton)!!.performClick()
        // No permission is granted yet, so the permissions screen comes first.
        assertEquals(PermissionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
