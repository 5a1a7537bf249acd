/*
 * Looks up the latest firmware release for a sensor by querying the product that matches its
 * device type through Apollo, and maps the GraphQL response to a Firmware value. setSensorDevice
 * must be called before prepare, because prepare reads the lateinit sensorDevice and would throw
 * without it. When the data, product or firmware is missing, the result is Firmware.EMPTY, which
 * FirmwareChecker treats as no update available.
 */
package app.firmware2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import app.family3.ProductBySlugQuery
import io.reactivex.Single
import javax.inject.Inject
import app.task.SingleTask
import timber.log.Timber

/**
 * Performs a task that returns a firmware resource item based on device type.
 */
class FirmwareLookupTask @Inject constructor(private val apolloClient: ApolloClient) : SingleTask<Firmware>() {
    private lateinit var sensorDevice: ScannedObdDevice

    /**
     * Only the first emitted response is used; a stream that completes without emitting fails with
     * an error.
     */
    override fun prepare(): Single<Firmware> = Rx2Apollo.from(buildQuery(sensorDevice.deviceType))
            .map { it.toFirmware() }
            .firstOrError()

    /**
     * Sets the device for which the latest firmware release should be obtained.
     *
     * @param obdDevice the OBD device
     * @return instance of this task
     */
    fun setSensorDevice(obdDevice: ScannedObdDevice) = this.apply { sensorDevice = obdDevice }

    private fun buildQuery(type: DeviceType): ApolloQueryCall<ProductBySlugQuery.Data> {
        // Only OBD_US selects the US product; every other device type falls through to the EU
        // product.
        return if (type == DeviceType.OBD_US) {
            Timber.d("FW update US")
            apolloClient.query(ProductBySlugQuery("sensor-safe-us"))
        } else {
            Timber.d("FW update EU")
            apolloClient.query(ProductBySlugQuery("sensor-safe-eu"))
        }
    }

    /**
     * Each nullable level is checked in turn, and lastVersion and downloadUrl are passed on
     * unchanged.
     */
    private fun Response<ProductBySlugQuery.Data>.toFirmware(): Firmware {
        val product = data
        if (product != null) {
            val firmware = product.product?.firmware
            if (firmware != null) {
                val lastVersion = firmware.lastVersion
                val downloadUrl = firmware.downloadUrl
                return Firmware(lastVersion, downloadUrl)
            }

        }

        return Firmware.EMPTY
    }
}
