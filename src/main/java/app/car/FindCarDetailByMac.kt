/*
 * Looks up the stored car whose OBD MAC matches the one set by withMacAddress. It uses only the
 * first list the store emits.
 */
package app.car

import app.devices.SensorStateStore
import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.CarDetail
import io.reactivex.Single
import javax.inject.Inject

class FindCarDetailByMac @Inject constructor(
    private val obdBluetoothStore: SensorStateStore
) : SingleTask<CarDetail>() {

    private lateinit var obdMacAddress: String

    override fun prepare(): Single<CarDetail> {
        // If the stream completes without emitting, firstOrError signals NoSuchElementException.
        return obdBluetoothStore.observeCarDetails()
            .firstOrError()
            .map { findMatchingCar(it) }
    }

    fun withMacAddress(obdMacAddress: String) = apply {
        this.obdMacAddress = obdMacAddress
    }

    /**
     * Returns the first match in list order, or CarDetail.EMPTY when nothing matches or the list
     * is empty.
     */
    private fun findMatchingCar(list: List<CarDetail>): CarDetail {
        return list.firstOrNull { it.obdMacAddress == obdMacAddress } ?: CarDetail.EMPTY
    }
}
