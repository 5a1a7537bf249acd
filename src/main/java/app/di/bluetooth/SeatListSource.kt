/*
 * Turns every Bluetooth state emission into the seat list for the home screen. Only SS2 and SS3
 * chest-clip views are kept, and each becomes a HomeSeat that also carries the car state shared by
 * all seats. Device identifiers are parsed into numeric ids. Consecutive equal results are
 * suppressed, so subscribers react only when the list or its empty flag changes.
 */
package app.di.bluetooth

import app.devicestate.CarState
import app.devicestate.SS2CalraZoView
import app.devicestate.SS3CalraZoView
import app.devicestate.StatefulView
import app.devicestate.StateView
import app.extensions.ImageWidth as ImageSize
import app.extensions.selectImageUrl
import app.factories.VendorLogoResolver
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import home2.HomeSeat
import javax.inject.Inject

class SeatListSource @Inject constructor(
        private val bluetoothServiceDelegate: BluetoothServiceDelegate,
        private val vendorLogoProvider: VendorLogoResolver
) : ObservableTask<SeatListSource.GetHomeSeatsData>() {

    /**
     * distinctUntilChanged compares by equals, and GetHomeSeatsData is a data class, so an
     * unchanged seat list is not emitted again.
     */
    override fun prepare(): Observable<GetHomeSeatsData> {
        return bluetoothServiceDelegate
                .responses
                .map { buildSeatsData(it) }
                .distinctUntilChanged()
    }

    // Keeps only chest clips; when any of them is connectable, the others are dropped
    private fun buildSeatsData(state: StateView): GetHomeSeatsData {
        // registeredDevices is filtered by type first, so toSeatItems only ever receives SS2 or
        // SS3 views and its else branch is not reached from here.
        val seats = state.registeredDevices.filter {
            (it is SS3CalraZoView) || (it is SS2CalraZoView)
        }.let { devices ->
            if (devices.any { it.connectionState.isConnected }) {
                // If at least one clip is connected, every unconnected clip is hidden; if none is
                // connected, all clips are shown.
                devices.filter {
                    it.connectionState.isConnected
                }
            } else {
                // With no connected clips, disconnected ones still appear, so noAddedSeat stays
                // false while any clip is registered.
                devices
            }
        }.let { devices ->
            state.car?.carState.let { carState ->
                devices.toSeatItems(carState)
            }
        }
        // noAddedSeat is true only when no SS2 or SS3 device is registered, since the connected
        // filter never empties a non-empty list.
        return GetHomeSeatsData(seats = seats, noAddedSeat = seats.isEmpty())
    }

    /**
     * Both branches build the HomeSeat the same way. When the device has no image, the image falls
     * back to the product's main image at URL152 size. Any other view type throws
     * IllegalArgumentException.
     */
    private fun List<StatefulView>.toSeatItems(carState: CarState?): List<HomeSeat> {
        return map { registeredDevice ->
            when (registeredDevice) {
                is SS2CalraZoView ->
                    HomeSeat(
                    identifier = registeredDevice.identifier.toById(),
                    connected = registeredDevice.connectionState.isConnected,
                            calraZoState = registeredDevice.calraZoState,
                            carState = carState,
                            image = registeredDevice.image?.toString()
                            ?: registeredDevice.productInfo.mainImage.selectImageUrl(ImageSize.URL152),
                            name = registeredDevice.childName,
                            vendorLogo = registeredDevice.productInfo.vendor.logo.selectImageUrl(ImageSize.URL152),
                            vendorLogoDrawableRes = vendorLogoProvider.vendorLogo(registeredDevice.productInfo.vendor.slug),
                            productName = registeredDevice.productInfo.name
                    )
                is SS3CalraZoView -> HomeSeat(
                        identifier = registeredDevice.identifier.toById(),
                        connected = registeredDevice.connectionState.isConnected,
                        calraZoState = registeredDevice.calraZoState,
                        carState = carState,
                        image = registeredDevice.image?.toString()
                                ?: registeredDevice.productInfo.mainImage.selectImageUrl(ImageSize.URL152),
                        name = registeredDevice.childName,
                        vendorLogo = registeredDevice.productInfo.vendor.logo.selectImageUrl(ImageSize.URL152),
                        vendorLogoDrawableRes = vendorLogoProvider.vendorLogo(registeredDevice.productInfo.vendor.slug),
                        productName = registeredDevice.productInfo.name
                    )
                else -> throw IllegalArgumentException("Unknown IRegisteredDeviceView type found: $registeredDevice")

            }
        }
    }

    /**
     * Reads colon-separated hex groups as base-256 digits. For example, "0A:1B" gives 0*256+10=10,
     * then 10*256+27=2587. A group that is not hex throws NumberFormatException from toLong(16).
     */
    private fun String.toById(): Long =
            split(":").fold(0L) { result, entry -> result * 256 + entry.toLong(16) }

    /**
     * Emitted value holding the filtered seats and a flag that is true when none were found.
     */
    data class GetHomeSeatsData(val seats: List<HomeSeat>, val noAddedSeat: Boolean)
}
