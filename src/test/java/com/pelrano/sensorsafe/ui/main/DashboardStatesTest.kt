/*
 * Checks how MainActivity's home tab picks a fragment for each StateView, and that the home
 * screens' buttons start the right screens or send the right Bluetooth commands. The first test
 * binds no service: it pulls the presenter's BluetoothServiceDelegate and its StateViewHolder out
 * by reflection and feeds states to the holder's listener. The other tests bind a
 * RecordingBluetoothService before building the activity, push states through it and idle the main
 * looper until the screen follows. They then read the fragment in main_container or the recorded
 * commands. Rx io work runs on the calling thread in every test.
 */
package com.pelrano.sensorsafe.ui.main

import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.sensorsafe.ui.manuals.manuals.ManualsFragment
import com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import testsupport.RecordingBluetoothService
import testsupport.Screens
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import androidx.recyclerview.widget.RecyclerView
import app.devicestate.SS3CalraZoView
import app.factories.ProductInfo
import app.factories.ProductVendor
import image.model.ImageResource
import testsupport.ManifestProviders

/** The home tab of MainActivity shows one fragment per state the Bluetooth service reports; the home list's buttons work. */
@RunWith(RobolectricTestRunner::class)
class DashboardStatesTest {

    /**
     * Trampoline io lets state handling finish inside the test's looper idles instead of on a
     * background thread.
     */
    @Before fun immediateIo() { RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } }
    @After fun reset() = RxJavaPlugins.reset()

    /**
     * Every dongle shares one MAC and name; only the connection and connectable states vary.
     */
    private fun dongle(state: ConnectionState, connectable: ConnectableState) =
        SS2DongleView("AA:BB:CC:DD:EE:01", state, "Family car", connectable)

    @Test
    fun eachServiceStateShowsItsDashboardFragment() {
        // Created only: the Bluetooth service is not bound; its state is pushed into the delegate below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // The state the service pushes into the activity's delegate.
        val delegate = field(activity.presenter, "bluetoothServiceDelegate") as BluetoothServiceDelegate
        // field reads private members, so renaming bluetoothServiceDelegate or responseRelay
        // breaks this test at run time, not at compile time.
        val holder = field(delegate, "responseRelay") as StateViewHolder
        fun shownFor(state: StateView): Class<*> {
            // Calls the listener the delegate registered, as the service would, then idles the
            // main looper so the fragment transaction has run before main_container is read.
            holder.stateListener.onStateChanged(state)
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass
        }
        val now = Instant.parse("2024-05-01T10:00:00Z")
        val alarm = AlarmView.ZensaBexAlarmView("alarm-1", listOf("Mia"), listOf("Family car"), null,
            NotificationState.WAITING, now, now, now)
        // Disconnected and not connectable: the assertions below treat this as a device held by
        // another phone.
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
        // A disabled alarm with no devices at all still picks its own fragment.
        assertEquals(HomeDisableZensaBexFragment::class.java,
            shownFor(StateView(zensaBexAlarm = AlarmView.DisabledZensaBexView(now, Duration.ofMinutes(5)))))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeListsAddDeviceButtonOpensTheAddDeviceFlow() {
        // Bound before the activity is built, so the activity reaches the recording service when
        // it binds.
        val service = RecordingBluetoothService().bindFor(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service.sendState(StateView(registeredDevices = listOf(dongle(ConnectionState.DISCONNECTED, ConnectableState.CONNECTABLE))))
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the activities started at launch, so the assertion below sees only the one the
        // tap starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        Screens.tap(activity, activity.findViewById(R.id.addDeviceButton)!!)
        // No permission is granted yet, so the permissions screen comes first.
        assertEquals(PermissionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * As a user sees the main screen: the bottom navigation's labelled tabs switch the fragment,
     * the empty dashboard's button adds a device, and the child-alone screens' buttons reach the
     * Bluetooth service.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabsAndTheDashboardsButtonsWorkByTouch() {
        val app = RuntimeEnvironment.getApplication()
        ManifestProviders.install()
        // No prerequisite snackbar over the screen.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Battery optimisation is ignored for the app's package as well, alongside exact alarms,
        // before the activity is built.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val service = RecordingBluetoothService().bindFor(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A state sent before the activity registers a listener would reach nobody, so the test
        // waits for one.
        idleUntil { service.stateListeners.isNotEmpty() }
        fun show(state: StateView): Class<*> {
            // Sent twice: the screen's own presenter subscribes once the first state has chosen it.
            repeat(2) { service.sendState(state); repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            return main.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass
        }
        // Depth-first walk that yields every TextView under a view, the view itself first, so a
        // tab is found by its visible label and not by id.
        fun View.texts(): Sequence<TextView> =
            (if (this is TextView) sequenceOf(this) else emptySequence()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).texts() } } ?: emptySequence())
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // Taps the first shown TextView whose text equals the string; first throws
        // NoSuchElementException if no tab carries that label.
        fun tab(label: Int) = Screens.tap(main, navigation.texts().first { it.text.toString() == main.getString(label) && it.isShown })

        assertEquals(EmptyDashboardFragment::class.java, show(StateView()))
        Screens.shot(main, "main_empty_dashboard")
        // (A user who has not confirmed the disclaimer gets that screen first.)
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        // The add button is a holder; the tap goes to its inner active_button view.
        Screens.tap(main, main.findViewById<View>(R.id.empty_dashboard_add_clip_button)!!.findViewById<View>(R.id.active_button)!!)
        assertEquals(SS3ProductSelectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tab(R.string.settings_title)
        assertEquals(SettingsFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass)
        tab(R.string.manuals)
        assertEquals(ManualsFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass)
        tab(R.string.home_title)
        // Going back to the home tab shows the empty dashboard again without a new state being
        // pushed.
        assertEquals(EmptyDashboardFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass)

        val now = Instant.now()
        assertEquals(HomeDisableZensaBexFragment::class.java, show(StateView(zensaBexAlarm = AlarmView.DisabledZensaBexView(now, Duration.ofMinutes(5)))))
        Screens.shot(main, "main_alarm_disabled")
        Screens.tap(main, main.findViewById<View>(R.id.home_disabled_zensabex_stop_button)!!)
        // last() is the newest recorded command, which must be the cancel of the temporary
        // disable.
        assertTrue(service.commands.last().hasCancelTemporarilyDisabledZensaBex())
        // The alarm screen last: once its alarm is gone it sends the user home for good.
        assertEquals(HomeZensaBexFragment::class.java, show(StateView(zensaBexAlarm = AlarmView.ZensaBexAlarmView("alarm-1", listOf("Mia"),
            listOf("Family car"), null, NotificationState.WAITING, now, now.plusSeconds(120), now.plusSeconds(300)))))
        Screens.shot(main, "main_child_alone")
        Screens.tap(main, main.findViewById<View>(R.id.home_zensabex_stop_button)!!)
        // The acknowledgement carries the id of the alarm in the pushed StateView.
        assertEquals("alarm-1", service.commands.last().acknowledgeZensaBex.zensaBexId)
    }

    /**
     * Up to 300 rounds of idle, check and a 10 ms sleep, about three seconds, before failing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The check follows the idle, so work posted during the previous sleep is seen.
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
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
        // The state is re-sent every attempt, up to 300 times with 20 ms sleeps, in case it
        // arrives before the home list subscribes. The loop stops at the first card found, and the
        // assertion below fails if none ever shows.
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

    /**
     * Reads a field declared on the object's own class, not on a superclass; the !! fails if the
     * field holds null.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
