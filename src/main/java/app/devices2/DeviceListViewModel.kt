/*
 * Turns the registered devices in the Bluetooth service's responses into the state of the device
 * settings screen. prepare throttles and deduplicates the device lists. groupDevices then reorders
 * each list by type and connection state. toUiItems maps each entry to a settings item, using its
 * neighbours in that ordered list, and toViewState wraps the items with a flag for lists that hold
 * only dongles.
 */
package app.devices2

import app.devicestate.SS2CalraZoView
import app.devicestate.SS2DongleView
import app.devicestate.SS3CalraZoView
import app.devicestate.StateView
import app.devicestate.StatefulView
import app.extensions.ImageWidth as ImageSize
import app.extensions.selectImageUrl
import resources.ResourceProvider
import app.settings.devices.SettingsDevicesSS2CalraZo as SS2CalraZoDevice
import app.settings.devices.SettingsDevicesSS2Dongle as SS2DongleDevice
import app.settings.devices.SettingsDevicesSS3CalraZo as SS3CalraZoDevice
import app.settings.devices.SettingsDevice
import app.settings.devices.SettingsDevicesHolder
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.ralnetra.sensorsafe.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeviceListViewModel @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val res: ResourceProvider,
) : ObservableTask<SettingsDevicesHolder>()
{
    /**
     * Keeps the connected SS2CalraZoView entries whose dongle identifier equals dongleId, in input
     * order.
     */
    private fun findConnectedDevices(items: List<StatefulView>, dongleId: String): List<SS2CalraZoView> =
        items.filterIsInstance<SS2CalraZoView>()
            .filter { it.connectionState.isConnected }
            .filter { it.connectedToDongleIdentifier == dongleId }

    /**
     * Any StatefulView that is none of the three handled types throws IllegalStateException and
     * ends the mapping.
     */
    private fun List<StatefulView>.toUiItems(): List<SettingsDevice> =
        mapIndexed { index, device ->

            when (device)
            {
                is SS2DongleView ->
                {
                    // Inside mapIndexed, this is the whole grouped list, so the check sees entries
                    // both before and after the dongle.
                    val hasAssignedConnectedDevices = this
                        .filterIsInstance<SS2CalraZoView>()
                        .any { it.connectedToDongleIdentifier == device.identifier }
                    val isConnected = device.connectionState.isConnected
                    val isLast = index == this.size - 1
                    device.toCarItem(canShowAction(
                        hasAssignedConnectedDevices = hasAssignedConnectedDevices,
                        isConnected = isConnected,
                        isLast = isLast,
                    ))
                }

                is SS2CalraZoView ->
                {
                    // True when the next entry is not an SS2CalraZoView, including at the end,
                    // where getOrNull returns null. For [dongle, clipA, clipB], only clipB gets
                    // true.
                    val nextIsObdDevice = this.getOrNull(index + 1) !is SS2CalraZoView
                    device.toRegisteredItem(showPairButton = nextIsObdDevice)
                }

                is SS3CalraZoView -> device.toDeviceItem()

                else -> error("Unknown IRegisteredDeviceView: $this is used in ${javaClass.simpleName} toSettingsDevicesUiItem")
            }
        }

    private fun toViewState(regDevices: List<StatefulView>): SettingsDevicesHolder {
        val devices = regDevices.groupDevices()
        val items = devices.toUiItems()
        // noChestClipsConnected is true only for a non-empty list made entirely of dongles:
        // [dongle] gives true, while [] or [dongle, clip] gives false.
        return SettingsDevicesHolder(
            listOfDevices = items,
            noChestClipsConnected = devices.isNotEmpty() && devices.all { it is SS2DongleView },
        )
    }

    /**
     * Output order is connected SS3 devices, then connected dongles each followed by their
     * connected clips, then disconnected SS3 devices, disconnected dongles and disconnected clips.
     */
    private fun List<StatefulView>.groupDevices(): List<StatefulView>
    {
        // groups devices by type and connection state
        val sortGroupList: MutableList<List<StatefulView>?> = arrayOfNulls<List<StatefulView>>(5).toMutableList()

        sortGroupList[0] = this.filterIsInstance<SS3CalraZoView>()
            .filter { it.connectionState.isConnected }

        // connected dongles, each followed by its connected chest clips
        sortGroupList[1] = this
            .filterIsInstance<SS2DongleView>()
            .filter { it.connectionState.isConnected }
            .flatMap {
                // Each dongle is placed directly before its clips, so toUiItems can treat the
                // entries that follow a dongle as its clips.
                listOf(it) + findConnectedDevices(this, it.identifier)
            }
            .toMutableList()

        sortGroupList[2] = this
            .filterIsInstance<SS3CalraZoView>()
            .filterNot { it.connectionState.isConnected }

        sortGroupList[3] = this
            .filterIsInstance<SS2DongleView>()
            .filterNot { it.connectionState.isConnected }

        sortGroupList[4] = this
            .filterIsInstance<SS2CalraZoView>()
            .filterNot { it.connectionState.isConnected }

        // All five slots are filled above, so flatten joins the groups in slot order.
        return sortGroupList.filterNotNull().flatten()
    }

    private fun SS2CalraZoView.toRegisteredItem(showPairButton: Boolean): SS2CalraZoDevice {
        // A null or blank child name falls back to the product name.
        val name = this.childName?.takeIf { it.isNotBlank() } ?: productInfo.name
        return SS2CalraZoDevice(
            identifier = this.identifier,
            deviceSeatImage = this.productInfo.mainImage.selectImageUrl(ImageSize.URL350),
            vendorSlug = null,
            deviceImage = this.image?.toString(),
            vendorLogo = this.productInfo.vendor.logo.selectImageUrl(ImageSize.URL350),
            productName = this.productInfo.name,
            deviceName = name,
            deviceSlug = this.productInfo.slug,
            isConnected = this.connectionState.isConnected,
            isLastAttached = showPairButton,
        )
    }

    private fun SS2DongleView.toCarItem(showPairOrForgetButton: Boolean): SS2DongleDevice
    {
        // A null car description falls back to the generic dongle string, and showSeparator
        // carries the result of canShowAction.
        return SS2DongleDevice(
            identifier = this.identifier,
            deviceName = this.carDescription ?: res.getString(R.string.obd_dongle_generic_name),
            isConnected = this.connectionState.isConnected,
            showSeparator = showPairOrForgetButton,
        )
    }

    private fun SS3CalraZoView.toDeviceItem(): SS3CalraZoDevice
    {
        // Prefers the device's own image and child name, and falls back to the product's 350-size
        // main image and product name when they are null or blank.
        return SS3CalraZoDevice(
            identifier = identifier,
            deviceImage = this.image?.toString() ?: productInfo.mainImage.selectImageUrl(ImageSize.URL350),
            vendorLogo = this.productInfo.vendor.logo.selectImageUrl(ImageSize.URL350),
            deviceName = this.childName.takeIf { it.isNullOrBlank() == false } ?: productInfo.name,
            isConnected = connectionState.isConnected,
        )
    }

    /**
     * Examples: a connected dongle with an assigned clip gives false, a disconnected dongle at
     * index 2 of 5 gives true, and any dongle last in the list gives false.
     */
    private fun canShowAction(
        hasAssignedConnectedDevices: Boolean,
        isConnected: Boolean,
        isLast: Boolean,
    ) = when
    {
        hasAssignedConnectedDevices && isConnected -> false
        // otherwise shown unless the dongle is last in the list
        else                                       -> !isLast
    }

    /**
     * Emits at most one device list per second, keeping the newest, and moves the mapping to the
     * computation scheduler. It skips lists equal to the previous one, so an unchanged device set
     * produces no new state.
     */
    override fun prepare(): Observable<SettingsDevicesHolder> =
        bluetoothServiceDelegate.responses
            .map { it.extractDevices() }
            .throttleLatest(1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .distinctUntilChanged()
            .map { toViewState(it) }

    private fun StateView.extractDevices(): List<StatefulView> = registeredDevices
}
