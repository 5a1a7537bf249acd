/*
 * Drives a GPS alert screen from the Bluetooth service's state stream. attachView stores the view,
 * registers the delegate's lifecycle and subscribes. Each state is reduced to its ZensaBex alarm
 * and registered devices, and repeated pairs are dropped. Each new pair is sent again every second
 * so the time windows move on the screen. The last alarm drawn is kept in state for the share and
 * pairing actions, and clear stops the stream.
 */
package app.di.zensabex

import app.analytics.event.OpenMapsChildLeftBehindEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import app.action.AppAction
import app.devicestate.AlarmView
import app.devicestate.AlarmView.ZensaBexAlarmView
import app.devicestate.NotificationState
import app.devicestate.StateView
import app.devicestate.StatefulView
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import app.di.singleton.UuidGenerator

class GpsAlertPresenter @Inject constructor(
        private val bluetoothServiceDelegate: BluetoothServiceDelegate,
        private val uuidGenerator: UuidGenerator,
        private val clock: Clock,
        private val tracker: TrackingDispatcher
) : ValueHolder<GpsAlertView>() {
    private var subscription: Disposable? = null

    /**
     * This is null until the first ZensaBexAlarmView arrives. A later non-alarm state does not
     * reset it, so the actions keep using the last alarm.
     */
    private var state: ZensaBexAlarmView? = null

    override fun clear() {
        super.clear()
        // Disposing ends both the one-second ticker and the upstream subscription.
        subscription?.dispose()
    }

    override fun attachView(mvpView: GpsAlertView) {
        super.setValue(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        // distinctUntilChanged compares Pairs with equals on the alarm and the device list.
        // switchMap drops the previous ticker whenever a different pair arrives.
        subscription = bluetoothServiceDelegate.responses
                .map { it.toStatusPair() }
                .distinctUntilChanged()
                .switchMap { it.tickEverySecond() }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({
                    // onStateChanged runs on the main thread, so it may touch the view.
                    onStateChanged(it)
                }, {
                    logError(it)
                })
    }

    fun onShareGpsClicked() {
        // Nothing happens, and nothing is tracked, when there is no alarm yet or it has no GPS
        // address.
        state?.addressGps?.let {
            tracker.dispatch(OpenMapsChildLeftBehindEvent())
            value.showGpsAddress(it)
        }
    }

    fun sendPairingRequest() {
        // The early return means the error is shown only when there is no state yet or it has no
        // zensaBexId.
        state?.zensaBexId?.let {
            val now = clock.instant()
            val uuid = uuidGenerator.generate()
            // The acknowledge command carries the current clock time, a fresh uuid and the alarm's
            // zensaBexId.
            bluetoothServiceDelegate.sendCommand(AppAction.AcknowledgeZensaBex(now, uuid, it))
            return
        }
        value.showError()
    }

    private fun StateView.toStatusPair() = Pair(zensaBexAlarm, registeredDevices)

    // Re-emits the same state every second so the time-based views refresh.
    private fun Pair<AlarmView?, List<StatefulView>>.tickEverySecond(): ObservableSource<Pair<AlarmView?, List<StatefulView>>> {
        // An initial delay of 0 makes the first emission immediate, then one follows every second
        // until switchMap replaces this ticker.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map { keepData() }
    }

    private fun Pair<AlarmView?, List<StatefulView>>.keepData(): Pair<AlarmView?, List<StatefulView>> {
        return this
    }

    private fun onStateChanged(pair: Pair<AlarmView?, List<StatefulView>>) {
        val alarm = pair.first
        val devices = pair.second
        when (alarm) {
            is ZensaBexAlarmView -> {
                // The screen is ready if at least one registered device is connected. An empty
                // device list shows not ready.
                if (devices.any { it.connectionState.isConnected }) {
                    value.showReady()
                } else {
                    value.showNotReady()
                }
                updateViewWithAlarm(alarm)
            }
            else -> value.showError()
        }
    }


    private fun updateViewWithAlarm(state: ZensaBexAlarmView) {
        this.state = state
        value.showDevices(state.childNames, state.addressGps)
        when {
            // The branches are checked in order. WAITING always shows waiting. Otherwise, if now
            // is before userNotificationAt, it is waiting; if it is before familyNotificationAt,
            // it is the active window; after both, it is expired.
            state.notifiedState == NotificationState.WAITING || state.userNotificationAt.isAfter(clock.instant()) ->
                value.showWaiting(state.triggeredAt, state.userNotificationAt)
            state.familyNotificationAt.isAfter(clock.instant()) -> value.showActiveWindow(state.userNotificationAt, state.familyNotificationAt)
            else -> value.showExpired()
        }
    }

    private fun logError(throwable: Throwable) {
        // The error is logged at debug level only. After onError the Rx stream stops, so the view
        // gets no more updates until attachView runs again.
        timber.log.Timber.d(throwable)
    }

    fun onLoadFailed() {
        // Lets the caller show the error state for a failed load.
        value.showError()
    }
}
