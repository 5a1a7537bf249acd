/*
 * Watches Bluetooth device state for a temporarily disabled alarm, shows its pairing status and
 * countdown, and sends a command to cancel it. attachView subscribes to the delegate's responses
 * and reduces each one to the alarm and its registered devices. It drops repeats, and for each new
 * pair it re-emits that pair every second on the main thread. Each emission updates the paired or
 * not-paired display and the countdown window, and remembers the session. startSession sends the
 * cancel command only once such a session has been seen, and clear disposes the subscription.
 */
package renlevo

import app.action.AppAction
import app.devicestate.AlarmView
import app.devicestate.AlarmView.DisabledZensaBexView
import app.devicestate.StateView
import app.devicestate.StatefulView
import app.di.holder.ValueHolder
import app.di.singleton.UuidGenerator
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class BluetoothSessionPresenter @Inject constructor(
    bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val uuidGenerator: UuidGenerator,
    private val clock: Clock
) : ValueHolder<BluetoothSessionView>() {

    private val bluetoothDelegate = bluetoothServiceDelegate
    private var timerSubscription: Disposable? = null
    /**
     * Only startCountdown assigns it; while it is null, startSession shows the missing state
     * instead of sending.
     */
    private var activeSession: DisabledZensaBexView? = null
    override fun clear() {
        super.clear()
        timerSubscription?.dispose()
    }

    override fun attachView(mvpView: BluetoothSessionView) {
        super.setValue(mvpView)
        bluetoothDelegate.registerLifecycle()

        timerSubscription = bluetoothDelegate.responses
            .map { toStatusPair(it) }
            .distinctUntilChanged()
            .switchMap { data ->
                createTicker(data)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe(
                { onPairingStateChanged(it) },
                { logError(it) }
            )
    }

    fun startSession() {
        if (activeSession == null) {
            value.showSessionMissing()
            return
        }
        // The command carries the current clock time and a freshly generated id.
        val now = clock.instant()

        bluetoothDelegate.sendCommand(
            AppAction.CancelTemporarilyDisabledZensaBexCommand(
                now,
                uuidGenerator.generate()
            )
        )
    }

    fun onSessionMissing() {
        value.showSessionMissing()
    }

    private fun toStatusPair(state: StateView): Pair<AlarmView?, List<StatefulView>> {
        return Pair(state.zensaBexAlarm, state.registeredDevices)
    }

    // Re-emits the same state every second so the countdown keeps refreshing
    private fun createTicker(data: Pair<AlarmView?, List<StatefulView>>) =
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { emitLatestData(data, it) }

    private fun emitLatestData(
        data: Pair<AlarmView?, List<StatefulView>>,
        ticks: Long
    ) = data

    private fun onPairingStateChanged(data: Pair<AlarmView?, List<StatefulView>>) {
        val alarm = data.first
        val devices = data.second

        // A non-null alarm of any other type changes nothing on screen.
        if (alarm == null) {
            value.showSessionMissing()
        } else if (alarm is DisabledZensaBexView) {
            // One connected registered device is enough to show paired; an empty list shows not
            // paired.
            if (devices.any { it.connectionState.isConnected }) {
                value.showPaired()
            } else {
                value.showNotPaired()
            }

            startCountdown(alarm)
        }
    }

    private fun startCountdown(session: DisabledZensaBexView) {
        activeSession = session
        val triggeredAt = session.triggeredAt
        // For example, triggeredAt 10:00:00 with a 5 minute duration gives endsAt 10:05:00.
        val endsAt = triggeredAt.plusMillis(session.duration.toMillis())
        value.showCountdown(triggeredAt, endsAt)
    }

    private fun logError(throwable: Throwable) {
        Timber.d(throwable)
    }

}
