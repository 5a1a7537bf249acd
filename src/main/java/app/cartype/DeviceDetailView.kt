/*
 * Screen contract for device detail, built on MvpView. It covers the title, progress and saving
 * states, errors and retry, dialogs, seat selection, car type, battery level and firmware updates.
 * Several calls come in show and hide pairs, such as showProgress or showSaving with hideProgress,
 * and showSeatSelection with hideSeatSelection.
 */
package app.cartype

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware

interface DeviceDetailView : MvpView {
    fun close()

    fun setVisible(value: Boolean)

    fun showMessage(message: String)

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun showProgress()

    fun showSaving()

    fun hideProgress()

    fun setSaveEnabled(enabled: Boolean)

    fun showSuccess()

    fun showFirmwareUpdate(device: SensorDevice, update: Firmware)

    fun showEmptyState()

    fun hideLoading()

    fun showError()

    fun showNoConnection()

    fun showRetry()

    fun showSeatSelection()

    fun hideSeatSelection()

    fun showDialog(
        title: String?,
        message: String,
        action: String
    )

    fun showWarning(message: String)

    fun hideCarType()

    fun showDeviceDetails()

    fun showCarType(carType: CarType?)

    fun setBatteryLevel(level: Int?)

    /**
     * Takes the same allowed types and current selection that CarTypePickerContract.Input carries
     * to the picker screen.
     */
    fun openCarTypePicker(
        device: SensorDevice,
        carTypes: List<CarType>,
        selectedCarType: CarType?
    )

    fun showCarTypePicker()
}
