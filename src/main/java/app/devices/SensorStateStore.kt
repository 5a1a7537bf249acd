/*
 * Holds in-memory device state fed by the ObdBluetoothStore.Stub callbacks and exposes it as Rx
 * streams. Each callback pushes a new snapshot into a BehaviorSubject, so subscribers get the
 * latest value at once and then every later change. Set and list updates read the current value
 * with blockingFirst and emit a modified copy. Per-device cars and chest-clip lists live in maps
 * of subjects that are created on first use, either by a callback or by an observer. resetState
 * empties everything.
 */
package app.devices

import app.extensions.replaceOrAppend
import app.family3.ObdBluetoothStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.DeviceConnectionStatus
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SensorStateStore @Inject constructor() {

    /**
     * Latest enabled or connected flag per device, kept as a list of pairs. It starts empty and is
     * serialized, so onNext calls arriving from different threads are delivered one at a time.
     */
    private val devicesConnectionStatusRelay =
        BehaviorSubject.createDefault(emptyList<Pair<SensorDevice, Boolean>>())
            .toSerialized()
    private val registeredChestClipsRelay =
        BehaviorSubject.createDefault<Set<ClipDevice>>(emptySet()).toSerialized()
    private val registeredObdDevicesRelay =
        BehaviorSubject.createDefault<Set<SensorDevice>>(emptySet()).toSerialized()

    /**
     * One subject per device. It is created lazily by whichever of saveChestClips or
     * getChestClipsObservable runs first. synchronizedMap guards each single get and put.
     */
    private val chestClipsSubjectMap =
        Collections.synchronizedMap(mutableMapOf<SensorDevice, Subject<List<CalraZo>>>())

    /**
     * One car subject per device, created the same lazy way by pairDeviceWithCar or observeCar.
     */
    private val carSubjectMap =
        Collections.synchronizedMap(mutableMapOf<SensorDevice, Subject<Car>>())

    /**
     * Holds the last list passed to onCarDetails, starting empty.
     */
    private val carDetailsRelay = BehaviorSubject.createDefault(emptyList<CarDetail>())

    val callbacks = object : ObdBluetoothStore.Stub() {
        override fun onClipDevice(calraZo: ClipDevice) {
            // Read-modify-write on the set. blockingFirst returns at once because the subject
            // always holds a value. Adding a clip that is already present gives an equal set,
            // which is still emitted.
            val set = registeredChestClipsRelay.blockingFirst() + calraZo
            registeredChestClipsRelay.onNext(set)
        }

        override fun pairDeviceWithCar(obdDevice: SensorDevice, car: Car) {
            // If observeCar already made the subject, this only emits. Otherwise the subject is
            // created with no default, so car becomes its first value and later observeCar calls
            // see it instead of Car.EMPTY.
            carSubjectMap.getOrPut(obdDevice) { BehaviorSubject.create<Car>().toSerialized() }
                .onNext(car)
        }

        // @Synchronized locks on the callbacks object, so this read and emit can't interleave with
        // the other synchronized callbacks.
        @Synchronized
        override fun setDeviceEnabled(obdDevice: SensorDevice, enabled: Boolean) {
            // Builds the new list from the current one, passing a predicate that matches an
            // existing entry by its device.
            val list = devicesConnectionStatusRelay
                .blockingFirst()
                .replaceOrAppend(
                    Pair(obdDevice, enabled),
                    replacePredicate = { it.first == obdDevice })
            devicesConnectionStatusRelay.onNext(list)
        }

        override fun saveChestClips(obdDevice: SensorDevice, chestClips: List<CalraZo>) {
            chestClipsSubjectMap.getOrPut(obdDevice) { BehaviorSubject.create<List<CalraZo>>().toSerialized() }
                .onNext(chestClips)
        }

        override fun onConnectionStatuses(statuses: MutableList<DeviceConnectionStatus>) {
            // Replaces the whole list rather than merging, so devices absent from statuses drop
            // out.
            devicesConnectionStatusRelay.onNext(statuses.map { Pair(it.obdDevice, it.isConnected) })
        }

        @Synchronized
        override fun onDevices(registeredObdDevices: MutableList<SensorDevice>) {
            // Duplicate devices in the incoming list collapse in toSet.
            registeredObdDevicesRelay.onNext(registeredObdDevices.toSet())
        }

        @Synchronized
        override fun removeDevice(registeredObdDevice: SensorDevice) {
            // Removing a device that isn't in the set still emits an equal set.
            // observeRegisteredObdDevices has no distinct filter, so its subscribers receive it.
            val removedDevices = registeredObdDevicesRelay.blockingFirst() - registeredObdDevice
            registeredObdDevicesRelay.onNext(removedDevices)
        }

        @Synchronized
        override fun connectDevice(obdDevice: SensorDevice) {
            val newSet = registeredObdDevicesRelay.blockingFirst() + obdDevice
            registeredObdDevicesRelay.onNext(newSet)
        }

        override fun onCarDetails(carDetails: MutableList<CarDetail>) {
            carDetailsRelay.onNext(carDetails)
        }

        override fun onClipDevices(registeredChestClips: MutableList<ClipDevice>) {
            registeredChestClipsRelay.onNext(registeredChestClips.toSet())
        }
    }

    /**
     * Map subjects are dropped, not completed. Observers obtained before the reset keep the old
     * subject and get no further values. The next observe or save call for that device creates a
     * fresh subject.
     */
    fun resetState() {
        registeredObdDevicesRelay.onNext(emptySet())
        registeredChestClipsRelay.onNext(emptySet())
        devicesConnectionStatusRelay.onNext(emptyList())
        chestClipsSubjectMap.clear()
        carSubjectMap.clear()
        carDetailsRelay.onNext(emptyList())
    }

    /**
     * Seeds a new subject with Car.EMPTY, so subscribers get a value right away. LATEST keeps only
     * the newest car for slow subscribers.
     */
    fun observeCar(obdDevice: SensorDevice): Flowable<Car> = carSubjectMap.getOrPut(obdDevice) {
        BehaviorSubject.createDefault(Car.EMPTY).toSerialized()
    }.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Returns the serialized subject itself, typed as Observable, with no hide().
     */
    fun getChestClipsObservable(obdDevice: SensorDevice): Observable<List<CalraZo>> =
        chestClipsSubjectMap.getOrPut(obdDevice) { BehaviorSubject.createDefault(emptyList<CalraZo>()).toSerialized() }

    fun observeCarDetails(): Observable<List<CarDetail>> =
        carDetailsRelay.hide()

    fun observeChestClips(obdDevice: SensorDevice): Flowable<List<CalraZo>> =
        getChestClipsObservable(obdDevice).toFlowable(BackpressureStrategy.LATEST)

    /**
     * distinctUntilChanged skips a list equal to the previous one, compared element by element
     * through Pair equality. An example is an onConnectionStatuses call that repeats the same
     * statuses.
     */
    fun observeDevicesConnectionStatus(): Observable<List<Pair<SensorDevice, Boolean>>> =
        devicesConnectionStatusRelay.hide().distinctUntilChanged()

    fun observeRegisteredChestClips(): Observable<Set<ClipDevice>> =
        registeredChestClipsRelay.hide()

    fun observeRegisteredObdDevices(): Observable<Set<SensorDevice>> =
        registeredObdDevicesRelay.hide()
}
