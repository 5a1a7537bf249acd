/*
 * Raises a one-shot alert through the seat listener when buckled chest clips seem to have left the
 * car, judged from Bluetooth signal strength per OBD device. start takes one RSSI reading, and a
 * weak window average triggers an OBD scan. notifyClipsLeft then reports the buckled clips that
 * are not among those reading weak. onLeave repeats that check at once from the clips saved by
 * start. Each device's DeviceState holds the clips, the RSSI window, the pipeline handle and an
 * isStopped latch.
 */
package alert

import app.ble.SeatListener
import app.device3.BluetoothProfileProvider
import app.di.prefs.NotificationPreferences
import app.obd2.ConnectObdDevice
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import obd.SystemSummary
import obd.RssiWindow
import sensor.bluetooth.ObdSensorManager

@Singleton
class CalraZoMonitor @Inject constructor(
    private val obdBluetoothAdapter: ObdSensorManager,
    private val chestClipsObdParser: ChestClipsObdParser,
    private val getObdDataSingler: ConnectObdDevice,
    private val bluetoothProfileProvider: BluetoothProfileProvider,
    private val eventForwarder: SeatListener,
    private val notificationStore: NotificationPreferences
) {

    private val devicesStateMap: MutableMap<SensorDevice, DeviceState> =
        Collections.synchronizedMap(HashMap())

    @Synchronized
    fun start(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        // A pipeline still pending from an earlier start makes this call a no-op. The initial
        // handle is already disposed, so the first call proceeds.
        val state = getDeviceState(obdDevice)
        if (!state.subscription.isDisposed) {
            return
        }
        val registeredClips = chestClips.filterValues { it.isRegistered }
        state.clips = registeredClips

        // first RSSI reading, switching to the fallback source after 5 seconds without one
        val disposable = obdBluetoothAdapter.observeRssi(obdDevice)
            .timeout(5, TimeUnit.SECONDS, io.reactivex.Observable.empty())
            .firstOrError()
            .flatMap { obdRssi ->
                if (isDeviceInRange(state, obdRssi)) {
                    // The scan result is filtered for clips reading weak; if the scan fails, the
                    // stored RSSI values are used instead. Only the true flag, together with the
                    // MORE_SENSITIVE setting, allows an alert.
                    getObdDataSingler.setObdDevice(obdDevice).execute()
                        .map { scanResult -> filterClipsByRssi(registeredClips, scanResult, obdDevice) to true }
                        .onErrorResumeNext { e ->
                            timber.log.Timber.i(e)
                            Single.fromCallable { filterClipsByRssi(registeredClips, null, obdDevice) to true }
                        }
                } else {
                    Single.fromCallable { emptyList<CalraZo>() to false }
                }
            }
            .zipWith(Single.fromCallable { notificationStore.getNotificationSensitivity() }) { atLeastOnceInRange, notificationSensitivity ->
                Triple(atLeastOnceInRange.first, atLeastOnceInRange.second, notificationSensitivity)
            }
            .subscribe(
                { (clipsOutOfRange, atLeastOnceInRange, notificationSensitivity) ->
                    if (atLeastOnceInRange && notificationSensitivity == NotificationSensitivity.MORE_SENSITIVE) {
                        notifyClipsLeft(state, obdDevice, clipsOutOfRange)
                    }
                },
                {
                    // errors are ignored
                }
            )

        // If no reading arrives within 5 seconds, the empty fallback makes firstOrError fail and
        // the ignored error handler ends the run. The stored handle lets onLeave dispose it.
        state.subscription = disposable
    }

    /**
     * Re-arms alerts. A set latch first reports onRetry, then the latch is cleared and the RSSI
     * window emptied so the next average uses fresh readings.
     */
    fun stop(obdDevice: SensorDevice) {
        val state = getDeviceState(obdDevice)
        if (state.isStopped) {
            eventForwarder.onRetry()
        }
        state.isStopped = false
        state.rssiWindow.clear()
    }

    /**
     * Disposing first stops a pending start pipeline from also alerting. This path ignores the
     * sensitivity setting and judges the saved clips by their stored RSSI.
     */
    fun onLeave(obdDevice: SensorDevice) {
        val state = getDeviceState(obdDevice)
        state.subscription.dispose()
        val clips = filterClipsByRssi(state.clips ?: mapOf(), null, obdDevice)
        notifyClipsLeft(state, obdDevice, clips)
    }

    /**
     * Keeps clips at -76 dBm or weaker, e.g. -80 is kept and -70 dropped. The parser supplies
     * fresh readings when a scan result exists; otherwise the stored values are used. Logging is
     * guarded by treeCount so messages are built only when a tree is planted.
     */
    private fun filterClipsByRssi(
        clips: Map<String, CalraZo>,
        scanResult: SystemSummary?,
        obdDevice: SensorDevice
    ): List<CalraZo> {
        if (scanResult != null) {
            return chestClipsObdParser.parse(clips.toMutableMap(), scanResult, obdDevice, emptySet())
                .map {
                    it.also {
                        if (timber.log.Timber.treeCount() > 0) {
                            timber.log.Timber.d(null as Throwable?, "connection break: leaving ${it.ownMac} ${it.rssi}")
                        }
                    }
                }
                .filter { it.rssi <= -76 }
                .toList()
        }
        return clips.values.toList()
            .map {
                it.also {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d(null as Throwable?, "connection break: leaving ${it.ownMac} ${it.rssi}")
                    }
                }
            }
            .filter { it.rssi <= -76 }
    }

    private fun getDeviceState(obdDevice: SensorDevice): DeviceState {
        var state = devicesStateMap[obdDevice]
        if (state == null) {
            state = DeviceState()
            devicesStateMap[obdDevice] = state
        }
        return state
    }

    /**
     * Re-arms the latch when the average exceeds the profile minimum plus 5, and returns true only
     * below the minimum. With a minimum of -80, an average of -72 re-arms, -85 returns true, and
     * -78 does neither. An average of 0 never re-arms.
     */
    private fun isDeviceInRange(state: DeviceState, rssi: Int): Boolean {
        state.rssiWindow.accept(rssi)
        val average = state.rssiWindow.average(0)
        if (timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.d(null as Throwable?, "connection break: average $average")
        }
        if (average != 0 && average > bluetoothProfileProvider.getProfile().minimalAcceptedObdRSSILevel + 5) {
            if (state.isStopped) {
                eventForwarder.onRetry()
            }
            state.isStopped = false
        }
        return average < bluetoothProfileProvider.getProfile().minimalAcceptedObdRSSILevel
    }

    /**
     * Sends the buckled clips whose MAC is absent from the list, then latches isStopped so later
     * calls return early until re-armed. Example: A and B are buckled and the list holds A, so B
     * is sent. A not-ready adapter or an empty result also returns early.
     */
    private fun notifyClipsLeft(state: DeviceState, obdDevice: SensorDevice, clips: List<CalraZo>) {
        if (state.isStopped) return
        if (!obdBluetoothAdapter.isReady()) return
        val macs = clips.map { it.ownMac }.toHashSet()
        val clipsOutOfRange = state.buckledClips().filter { !macs.contains(it.ownMac) }
        if (clipsOutOfRange.isEmpty()) {
            return
        }
        eventForwarder.onSensorClipsUpdated(obdDevice, clipsOutOfRange)
        state.isStopped = true
    }

    /**
     * subscription starts disposed so the first start runs; clips stays null until start, which
     * makes buckledClips empty.
     */
    private class DeviceState {
        var clips: Map<String, CalraZo>? = null
        var isStopped: Boolean = false
        val rssiWindow = RssiWindow(3)
        var subscription: Disposable = Disposables.disposed()

        fun buckledClips(): List<CalraZo> = clips
            ?.filterValues { it.isBuckled }
            ?.values
            ?.toList()
            ?: emptyList()
    }

}
