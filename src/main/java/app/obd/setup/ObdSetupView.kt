/*
 * Defines the screen contract that ObdSetupPresenter drives: loading state, scan outcome, country,
 * error and removal notices, closing, and navigation to car details or a firmware update, both
 * carrying EllaRaFlow.
 */
package app.obd.setup

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow

interface ObdSetupView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun setCountry(country: String)
    fun showDevicesFound()
    fun showNoDevicesFound()
    fun navigateToCarDetails(device: SensorDevice, flow: EllaRaFlow)
    fun navigateToFirmwareUpdate(firmware: Firmware, device: SensorDevice, flow: EllaRaFlow)
    fun showDeviceRemoved()
    fun showError()
    fun close()
}
