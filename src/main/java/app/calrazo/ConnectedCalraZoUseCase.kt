/*
 * Emits whether a CalraZo whose ownMac equals the address given to setCalraZoMacAddress is among
 * the clips of any connected sensor device. Each connection-status list becomes one clip stream
 * per connected device, these streams are merged into one flat list, and the list is checked for
 * that address. The setter must run before prepare() is subscribed.
 */
package app.calrazo

import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import app.devices.SensorStateStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import app.task.FlowableTask
import javax.inject.Inject

class ConnectedCalraZoUseCase @Inject constructor(
    private val obdBluetoothStore: SensorStateStore,
) : FlowableTask<Boolean>() {

    /**
     * This must be set before prepare() is subscribed. Otherwise the first emission throws because
     * the property is still uninitialized.
     */
    private lateinit var calraZoMacAddress: String

    fun setCalraZoMacAddress(calraZoMacAddress: String): ConnectedCalraZoUseCase {
        this.calraZoMacAddress = calraZoMacAddress
        return this
    }

    override fun prepare(): Flowable<Boolean> =
        getChestClipsFromDevices()
            .map { isCalraZoConnected(it) }
            .toFlowable(BackpressureStrategy.LATEST)

    private fun createClipsCombiner(): Function<Array<Any>, List<CalraZo>> =
        Function { combineClipLists(it) }

    @Suppress("UNCHECKED_CAST")
    private fun combineClipLists(it: Array<Any>): List<CalraZo> =
        it
            .map { it as List<CalraZo> }
            .flatten()

    /**
     * switchMap drops the clip streams of the previous device set whenever a new status list
     * arrives. An error from any stage becomes one empty list, so the stream emits false once and
     * then completes.
     */
    private fun getChestClipsFromDevices(): Observable<List<CalraZo>> =
        obdBluetoothStore.observeDevicesConnectionStatus()
            .map { mapDevicesToClips(it) }
            .switchMap { combineClipsObservables(it) }
            .onErrorResumeNext(Observable.just(emptyList()))

    private fun mapDevicesToClips(clips: List<Pair<SensorDevice, Boolean>>) =
        clips
            .filter { it.second }
            .map { obdBluetoothStore.observeChestClips(it.first).toObservable() }

    /**
     * combineLatest over no sources completes without emitting, so the empty case emits an empty
     * list instead, which maps to false. With sources, nothing is emitted until every device's
     * stream has produced a list.
     */
    private fun combineClipsObservables(clipObservables: List<ObservableSource<List<CalraZo>>>): ObservableSource<List<CalraZo>> =
        if (clipObservables.isEmpty()) Observable.just(emptyList())
        else Observable.combineLatest(clipObservables, createClipsCombiner())

    /**
     * Example: lists [A] and [B, C] flatten to [A, B, C], and with the address set to B's ownMac
     * this gives true.
     */
    private fun isCalraZoConnected(clips: List<CalraZo>) =
        clips
            .map { it.ownMac }
            .contains(calraZoMacAddress)
}
