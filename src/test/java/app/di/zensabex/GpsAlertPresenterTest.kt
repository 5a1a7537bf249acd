/*
 * Drives GpsAlertPresenter through a ZensaBex alarm. A state is pushed into
 * BluetoothServiceDelegate's response relay, and the computation scheduler is replaced by a
 * TestScheduler so the per-second redraw runs only when the test advances it, together with a
 * clock the test moves. The recording view shows how the presenter compares the clock with the
 * alarm's user and family notification times. sendPairingRequest reaches the Bluetooth service as
 * a sendConfig command. The scheduler hooks are installed before the presenter subscribes and
 * reset after the test.
 */
package app.di.zensabex

import app.ble.CommandWrapper
import app.devices.SensorStateStore
import app.family3.InternalBluetoothBinder
import java.lang.reflect.Proxy
import app.devicestate.AlarmView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.NotificationState
import app.devicestate.SS2DongleView
import app.devicestate.StateView
import app.di.singleton.UuidGenerator
import app.stateview.StateViewHolder
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/** The driver's child-alone screen: what it shows as the alarm's times pass. */
@RunWith(RobolectricTestRunner::class)
class GpsAlertPresenterTest {

    private val ticks = TestScheduler()
    private var now = Instant.parse("2024-05-01T10:00:00Z")
    private val clock = object : Clock() {
        override fun instant() = now
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?) = this
    }

    /**
     * Resets the global RxJava and RxAndroid hooks so later tests get the normal schedulers.
     */
    @After fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    @Test
    fun theAlarmScreenCountsDownToTheUserAndFamilyNotificationsThenExpires() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        // The io and main schedulers become trampoline, so their work runs at once on the calling
        // thread, inside triggerActions and advanceTimeBy.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The delegate starts without a service; one is set only before the final pairing request.
        val delegate = BluetoothServiceDelegate(null, SensorStateStore(), RuntimeEnvironment.getApplication())
        val shown = mutableListOf<String>()
        val view = object : GpsAlertView {
            override fun showNotReady() { shown += "not ready" }
            override fun showWaiting(triggeredAt: Instant, userNotificationAt: Instant) { shown += "waiting until $userNotificationAt" }
            override fun showExpired() { shown += "expired" }
            override fun showDevices(childNames: List<String>, addressGps: AddressGps?) { shown += "children $childNames" }
            override fun showGpsAddress(addressGps: AddressGps) { shown += "map ${addressGps.formattedAddress}" }
            override fun showReady() { shown += "ready" }
            override fun showActiveWindow(userNotificationAt: Instant, familyNotificationAt: Instant) { shown += "family at $familyNotificationAt" }
            override fun showError() { shown += "error" }
        }
        val presenter = GpsAlertPresenter(delegate, UuidGenerator(), clock, TrackingDispatcher(emptyList()))
        presenter.attachView(view)
        // "I'm with the child" before any alarm is known is an error.
        presenter.sendPairingRequest()
        assertEquals(listOf("error"), shown)

        val userAt = now.plusSeconds(60)
        val familyAt = now.plusSeconds(120)
        val alarm = AlarmView.ZensaBexAlarmView("alarm-1", listOf("Mia"), listOf("Family car"), AddressGps(48.1, 11.5, "Main Street 1"),
            NotificationState.USER_NOTIFIED, now, userAt, familyAt)
        // Reads the private responseRelay by reflection so the test can push a state the way the
        // service would.
        val holder = BluetoothServiceDelegate::class.java.getDeclaredField("responseRelay").apply { isAccessible = true }.get(delegate) as StateViewHolder
        // One ready dongle plus the alarm, triggered now, notifying the user at +60 s and the
        // family at +120 s.
        holder.stateListener.onStateChanged(StateView(listOf(SS2DongleView("D0:01", ConnectionState.READY, "Family car", ConnectableState.CONNECTABLE)), zensaBexAlarm = alarm))
        shown.clear()
        // triggerActions runs what is due without advancing the scheduler: ready, the children,
        // then waiting, since now is before the user time.
        ticks.triggerActions()
        assertEquals(listOf("ready", "children [Mia]", "waiting until $userAt"), shown)

        // Each second the screen is redrawn against the clock.
        now = userAt.plusSeconds(1); ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals("family at $familyAt", shown.last())
        // At exactly the family time, 120 s, the alarm already counts as expired.
        now = familyAt; ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals("expired", shown.last())

        // Sharing still shows the alarm's address after expiry.
        presenter.onShareGpsClicked()
        assertEquals("map Main Street 1", shown.last())

        // "I'm with the child" acknowledges this alarm at the Bluetooth service.
        val sent = mutableListOf<CommandWrapper>()
        // A proxy stands in for the binder, records the first argument of each sendConfig call and
        // returns null for every method.
        delegate.service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InternalBluetoothBinder::class.java)) { _, method, args ->
            if (method.name == "sendConfig") sent += args[0] as CommandWrapper
            null
        } as InternalBluetoothBinder
        presenter.sendPairingRequest()
        // The acknowledgement carries the id of the alarm the presenter last saw.
        assertEquals("alarm-1", sent.single().holder.acknowledgeZensaBex.zensaBexId)
        presenter.clear()
    }
}
