/*
 * Decides, per US OBD device, whether buckled chest clips were left behind in a parked car, and
 * reports them to SeatListener. startMonitoring stores the car and registered clips in a
 * per-device DeviceState and runs one pass. That pass takes the first OBD RSSI and updates a
 * rolling average. Only when the average drops below the profile minimum does it read OBD data,
 * keep weak-signal clips and, under MORE_SENSITIVE, call notifyForgottenKid. That method requires
 * an earlier moving state, a stopped and not started car, and no active breakaway. stopMonitoring
 * resets the moving flag and the average, and flushPendingNotification cancels the pass and checks
 * at once.
 */
package alert

import app.di.prefs.NotificationPreferences
import app.obd2.ConnectObdDevice
import obd.SystemSummary
import obd.RssiWindow
import app.device3.BluetoothProfileProvider
import app.ble.SeatListener
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import sensor.bluetooth.ObdSensorManager
import timber.log.Timber
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForgottenKidUsAnalyzer @Inject constructor(
    private val obdBluetoothAdapter: ObdSensorManager,
    private val chestClipsObdParser: ChestClipsObdParser,
    private val getObdDataSingler: ConnectObdDevice,
    private val bluetoothProfileProvider: BluetoothProfileProvider,
    private val eventForwarder: SeatListener,
    private val notificationStore: NotificationPreferences,
) {
    /**
     * Holds one DeviceState per OBD device, created lazily by getDeviceState and never removed.
     * The synchronized wrapper guards each single read and write.
     */
    private val devicesStateMap: MutableMap<SensorDevice, DeviceState> = Collections.synchronizedMap(
        HashMap<SensorDevice, DeviceState>()
    )

    private class DeviceState {
        // Averages the last 3 RSSI readings.
        val rssiAverager: RssiWindow = RssiWindow(3)
        var clipsByMac: MutableMap<String, CalraZo>? = null
        // Starts disposed so that the first startMonitoring passes its isDisposed check.
        var subscription: Disposable = Disposables.disposed()
        // Stays null or false until a moving car is seen. It must be exactly true for an alert,
        // and is reset to false after an alert and by stopMonitoring.
        var movingFlag: Boolean? = null
        var car: Car? = null
        // Set after an alert, it blocks further alerts until updateRssiAndCheckBreak sees the
        // averaged signal recover.
        var breakawayActive = false

        val buckledClips: MutableList<CalraZo>
            get() {
                // Reads the clips captured by startMonitoring; before that there is no map, so the
                // list is empty.
                val map = clipsByMac ?: return mutableListOf<CalraZo>()
                val clipsWereBuckled: MutableList<CalraZo> = ArrayList<CalraZo>()
                for (calraZo in map.values) {
                    if (calraZo.isBuckled) {
                        clipsWereBuckled.add(calraZo)
                    }
                }
                return clipsWereBuckled
            }
    }

    /**
     * Creates the state on first use and returns the same object afterwards, so flags and the RSSI
     * average carry over between passes.
     */
    private fun getDeviceState(device: SensorDevice): DeviceState {
        val map = devicesStateMap

        var state = map[device]
        if (state == null) {
            state = DeviceState()
            map[device] = state
        }

        return state
    }

    /**
     * Returns true when the averaged signal has fallen below the profile minimum and no breakaway
     * is active yet.
     */
    private fun updateRssiAndCheckBreak(state: DeviceState, rssi: Int): Boolean {
        state.rssiAverager.accept(rssi)
        val av = state.rssiAverager.average(0)
        Timber.d("connection break: obd average $av")

        // Hysteresis: clearing needs the average more than 5 above the minimum, while triggering
        // needs it below. With a minimum of -80, -74 clears, -82 triggers and -78 does neither. An
        // average of 0 never clears.
        if (av != 0 && av > bluetoothProfileProvider.getProfile().minimalAcceptedObdRSSILevel + 5) {
            if (state.breakawayActive) {
                // back in range: clear the active breakaway
                eventForwarder.onRetry()
            }
            state.breakawayActive = false
        }

        return av < bluetoothProfileProvider.getProfile().minimalAcceptedObdRSSILevel && !state.breakawayActive
    }

    private fun connectWhenInRange(
        state: DeviceState,
        obdDevice: SensorDevice,
        registeredClips: MutableMap<String, CalraZo>,
        rssi: Int
    ): Single<Pair<List<CalraZo>, Boolean>> {

        // With no break there is no OBD read, and the false flag makes onStateResult skip the
        // alert.
        if (!updateRssiAndCheckBreak(state, rssi)) {
            return Single.fromCallable { emptyResult() }
        }

        return getObdDataSingler.setObdDevice(obdDevice)
            .execute()
            .map { toClipResult(registeredClips, obdDevice, it) }
            .onErrorResumeNext { fallbackOnError(registeredClips, obdDevice, it) }
    }

    private fun fallbackOnError(
        registeredClips: MutableMap<String, CalraZo>,
        obdDevice: SensorDevice,
        throwable: Throwable
    ): Single<Pair<List<CalraZo>, Boolean>> {
        Timber.w(throwable)
        return Single.fromCallable {
            toFallbackResult(
                registeredClips,
                obdDevice
            )
        }
    }

    private fun toStateResult(
        clipResult: Pair<List<CalraZo>, Boolean>
    ): Triple<List<CalraZo>, Boolean, NotificationSensitivity> {
        val clips: List<CalraZo> = clipResult.first
        return Triple<List<CalraZo>, Boolean, NotificationSensitivity>(
            clips,
            clipResult.second,
            this.notificationStore.getNotificationSensitivity()
        )
    }

    private fun onStateResult(
        state: DeviceState,
        obdDevice: SensorDevice,
        result: Triple<List<CalraZo>, Boolean, NotificationSensitivity>
    ) {
        val clips: List<CalraZo> = result.first
        val success = result.second
        val sensitivity = result.third
        // Only MORE_SENSITIVE alerts through this path; flushPendingNotification calls
        // notifyForgottenKid without this check.
        if (success && sensitivity == NotificationSensitivity.MORE_SENSITIVE) {
            notifyForgottenKid(state, obdDevice, clips)
        }
    }

    /**
     * Returns clips with RSSI of -76 or lower, so -80 is kept and -70 dropped. With OBD data the
     * parser's readings are used; without it, the RSSI already stored on each clip is used.
     */
    private fun filterBreakawayClips(
        map: MutableMap<String, CalraZo>,
        obdData: SystemSummary?,
        device: SensorDevice
    ): MutableList<CalraZo> {
        val filtered: MutableList<CalraZo>
        if (obdData != null) {
            val all: Iterable<CalraZo?> = this.chestClipsObdParser.parse(
                map.toMap(),
                obdData,
                device,
                emptySet()
            )
            filtered = ArrayList<CalraZo>()
            for (calraZo in all) {
                Timber.d("connection break: leaving " + calraZo!!.ownMac + " " + calraZo.rssi)
                if (calraZo.rssi <= -76) {
                    filtered.add(calraZo)
                }
            }
        } else {
            val list: MutableList<CalraZo> = map.values.toMutableList()
            filtered = ArrayList<CalraZo>()
            for (calraZo in list) {
                Timber.d("connection break: leaving " + calraZo.ownMac + " " + calraZo.rssi)
                if (calraZo.rssi <= -76) {
                    filtered.add(calraZo)
                }
            }
        }

        return filtered
    }

    /**
     * Shares the instance lock with startMonitoring, so these guards and flag changes cannot
     * interleave with a pass being set up.
     */
    @Synchronized
    private fun notifyForgottenKid(
        state: DeviceState,
        device: SensorDevice,
        penalizedClips: List<CalraZo>
    ) {
        if (state.breakawayActive) return
        // adapter not ready
        if (!obdBluetoothAdapter.isReady()) return

        val car = state.car ?: return
        // Needs a car that was seen moving earlier (movingFlag true) but is now reported as
        // stopped.
        if (car.isMoving || java.lang.Boolean.TRUE != state.movingFlag) return
        // no alert while the car is started
        if (car.isStarted) return

        val leftClipMacs = penalizedClips
            .map { it.ownMac }
            .toHashSet()

        // Reports the buckled clips missing from the weak-signal set. Buckled A at -60 and B at
        // -80 gives [A], since B is in the weak set.
        val affected = state.buckledClips
            .filter { !leftClipMacs.contains(it.ownMac) }

        if (affected.isNotEmpty()) {
            eventForwarder.onSensorClipsUpdated(device, affected)
            // Setting both flags makes this a one-shot alert until the signal recovers and a
            // moving car is seen again.
            state.breakawayActive = true
            state.movingFlag = false
        }
    }

    private fun toClipResult(
        registeredClips: MutableMap<String, CalraZo>,
        obdDevice: SensorDevice,
        obdData: SystemSummary
    ): Pair<List<CalraZo>, Boolean> {
        return Pair<List<CalraZo>, Boolean>(
            filterBreakawayClips(
                registeredClips,
                obdData,
                obdDevice
            ),
            true
        )
    }

    private fun toFallbackResult(registeredClips: MutableMap<String, CalraZo>, obdDevice: SensorDevice): Pair<List<CalraZo>, Boolean> {
        return Pair<List<CalraZo>, Boolean>(filterBreakawayClips(registeredClips, null, obdDevice), true)
    }

    private fun emptyResult(): Pair<List<CalraZo>, Boolean> {
        return Pair<List<CalraZo>, Boolean>(emptyList<CalraZo>(), false)
    }

    @Synchronized
    fun startMonitoring(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        val state = getDeviceState(obdDevice)
        // Leaves a pass in flight alone. Once the single chain ends, its subscription reports
        // disposed and a new pass can start.
        if (!state.subscription.isDisposed) return

        // Only sets the flag; a stationary car does not clear a true value left from an earlier
        // pass.
        if (car.isMoving) {
            state.movingFlag = true
        }

        // Keeps only registered clips, in input order, and these are the clips whose buckle state
        // is later checked.
        val clips = LinkedHashMap<String, CalraZo>()
        for (clip in chestClips) {
            if (clip.value.isRegistered) {
                clips.put(clip.key, clip.value)
            }
        }
        state.car = car
        state.clipsByMac = clips

        // If no RSSI arrives within 5 seconds, the stream completes empty, so firstOrError ends
        // the pass with an error that is only logged.
        state.subscription = obdBluetoothAdapter.observeRssi(obdDevice)
            .timeout(5, TimeUnit.SECONDS, io.reactivex.Observable.empty<Int>())
            .firstOrError()
            .flatMap { rssi ->
                connectWhenInRange(state, obdDevice, clips, rssi)
            }
            .map { toStateResult(it) }
            .subscribe(
                {onStateResult(state, obdDevice, it)},
                {logError(it)}
            )
    }


    fun stopMonitoring(obdDevice: SensorDevice) {
        val state = getDeviceState(obdDevice)
        // Forwards onRetry but leaves breakawayActive as it is; only updateRssiAndCheckBreak
        // clears that flag.
        if (state.breakawayActive) {
            // reset the active breakaway
            eventForwarder.onRetry()
        }
        // Forces a new moving observation before another alert and restarts the RSSI average from
        // empty.
        state.movingFlag = false
        state.rssiAverager.clear()
    }

    fun flushPendingNotification(obdDevice: SensorDevice) {
        val state = getDeviceState(obdDevice)
        // Cancels any pending pass so it cannot alert alongside this immediate check, which
        // filters the RSSI stored on each clip rather than reading OBD data.
        state.subscription.dispose()
        notifyForgottenKid(
            state = state,
            device = obdDevice,
            penalizedClips = filterBreakawayClips(state.clipsByMac ?: mutableMapOf(), null, obdDevice)
        )
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }
}
