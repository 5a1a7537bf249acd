package com.pelrano.sensorsafe.ui.main

import android.os.Looper
import app.devicestate.AlarmView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.NotificationState
import app.devicestate.SS2DongleView
import app.devicestate.StateView
import app.stateview.StateViewHolder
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.devicestate.SS3CalraZoView
import app.factories.ProductInfo
import app.factories.ProductVendor
import image.model.ImageResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testsupport.ManifestProviders
import testsupport.RecordingBluetoothService
import testsupport.Screens

/** The home tab of MainActivity shows one fragment per state the Bluetooth service reports. */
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

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRegisteredSeatShowsItsCardInTheHomeList() {
        ManifestProviders.install()
        val app = RuntimeEnvironment.getApplication()
        val service = RecordingBluetoothService().bindFor(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val image = ImageResource("http://127.0.0.1:9/seat.png", null, null, null, null)
        val product = ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor("http://127.0.0.1:9/logo.png", image))
        // The list is scrolled through, as a user would, for the seat's card.
        fun seatName(): String? = main.findViewById<RecyclerView>(R.id.home_recycler)?.let { list ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<TextView>(R.id.seat_card_name)?.text?.toString() }
            }
        }
        for (attempt in 0 until 300) {
            service.sendState(StateView(listOf(SS3CalraZoView("C1:10:00:00:00:01", ConnectionState.READY, "Mia", "Family car",
                null, product, null, null, ConnectableState.CONNECTABLE))))
            shadowOf(Looper.getMainLooper()).idle()
            if (seatName() != null) break
            Thread.sleep(20)
        }
        Screens.shot(main, "home-with-seat")
        assertEquals("Mia", seatName())
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
