/*
 * Exercises BluetoothSessionPresenter and MainActivity's home presenter against a
 * BluetoothServiceDelegate whose bound service is replaced by a proxy that records sent commands.
 * The first test pushes a StateView into the delegate's private responseRelay by reflection, with
 * time held by a fixed Clock and a TestScheduler. The second builds MainActivity with Robolectric
 * and reaches its presenter's private delegate the same way. Each test installs its own scheduler
 * handlers, and reset clears them afterwards.
 */
package renlevo

import app.ble.CommandWrapper
import app.devices.SensorStateStore
import app.devicestate.AlarmView
import app.devicestate.StateView
import app.di.singleton.UuidGenerator
import app.family3.InternalBluetoothBinder
import app.stateview.StateViewHolder
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.pelrano.sensorsafe.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** The "alarm disabled" home screen counts down the disabling and cancels it through the Bluetooth service. */
@RunWith(RobolectricTestRunner::class)
class DisabledAlarmScreenTest {

    @After fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    @Test
    fun cancellingIsSentOnlyForAKnownDisablingWhoseEndTheScreenShows() {
        // The computation scheduler becomes a TestScheduler, so work on it runs only when
        // triggerActions is called. Main-thread work runs at once on the trampoline.
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val delegate = BluetoothServiceDelegate(null, SensorStateStore(), RuntimeEnvironment.getApplication())
        val sent = mutableListOf<CommandWrapper>()
        delegate.service = serviceRecording(sent)
        val shown = mutableListOf<String>()
        val presenter = BluetoothSessionPresenter(delegate, UuidGenerator(), Clock.fixed(Instant.parse("2024-05-01T10:10:00Z"), ZoneOffset.UTC))
        presenter.attachView(object : BluetoothSessionView {
            override fun showNotPaired() { shown += "not connected" }
            override fun showCountdown(startedAt: Instant, endsAt: Instant) { shown += "until $endsAt" }
            override fun showPaired() { shown += "connected" }
            override fun showSessionMissing() { shown += "missing" }
        })

        // With no state received yet, the screen shows missing and nothing is sent, since no
        // disabling is known.
        presenter.startSession()
        assertEquals(listOf("missing"), shown)
        assertTrue(sent.isEmpty())

        val holder = BluetoothServiceDelegate::class.java.getDeclaredField("responseRelay").apply { isAccessible = true }.get(delegate) as StateViewHolder
        // The disabling started five minutes before the fixed clock and lasts ten minutes, so it
        // ends five minutes after the clock. That instant is the end expected in the assertion
        // below.
        holder.stateListener.onStateChanged(StateView(zensaBexAlarm = AlarmView.DisabledZensaBexView(Instant.parse("2024-05-01T10:05:00Z"), Duration.ofMinutes(10))))
        // Runs the computation work queued by the new state, so the view updates reach the
        // recorder.
        ticks.triggerActions()
        // Dropping the first entry skips the earlier missing call.
        assertEquals(listOf("not connected", "until 2024-05-01T10:15:00Z"), shown.drop(1))

        presenter.startSession()
        // Now that a disabling is known, a second startSession sends exactly one command, and it
        // carries the cancel request.
        assertTrue(sent.single().holder.hasCancelTemporarilyDisabledZensaBex())
        presenter.clear()
    }

    @Test
    fun aPeriodPickedOnTheAlarmScreenIsSentToTheService() {
        val home = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // The delegate is a private field of the activity's presenter. It is read by reflection so
        // the recording service is set on the very instance the presenter uses.
        val delegate = home.presenter.javaClass.getDeclaredField("bluetoothServiceDelegate").apply { isAccessible = true }.get(home.presenter) as BluetoothServiceDelegate
        val sent = mutableListOf<CommandWrapper>()
        delegate.service = serviceRecording(sent)

        // What the duration picker hands to the home presenter on confirm.
        home.presenter.logDuration(Duration.ofMinutes(5))
        // Five minutes picked arrive as 300 seconds in the command.
        assertEquals(300, sent.single().holder.temporarilyDisableZensaBex.duration.seconds)
    }

    /** The bound service, seen from the app: the commands it is sent. */
    private fun serviceRecording(sent: MutableList<CommandWrapper>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InternalBluetoothBinder::class.java)) { _, method, args ->
            if (method.name == "sendConfig") sent += args[0] as CommandWrapper
            null
        } as InternalBluetoothBinder
}
