/*
 * Runs the detail screen for one sensor device, found by the MAC address in the "mac" extra, as a
 * passive view for an injected presenter. Button clicks, edits to the description and model
 * fields, and results from the manufacturer and car-type pickers all go to the presenter. The
 * presenter answers through DeviceDetailView callbacks that toggle connection controls, fill the
 * car form, set save-button and firmware states and open dialogs. Lifecycle work is paired:
 * watchers run from onStart to onStop, the snackbar from onResume to onPause, and the presenter
 * runs from attachView to clear.
 */
package com.pelrano.sensorsafe.ui.devicedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import app.base.BaseActivity
import app.cartype.CarTypePickerContract
import app.cartype.DeviceDetailView
import app.cartype.ObdDeviceSetupPresenter
import app.extensions.requireIntentString as getIntentStringExtra
import app.extensions.hideView
import app.extensions.setTextPreservingCursor
import app.extensions.setVisible
import app.extensions.showView
import app.picker.CarManufacturerContract
import app.snackbar.SnackbarManager
import app.text2.ModeFlags
import app.text2.TextWatcherListener
import app.ui.binding.DeviceDetailBinding
import com.pelrano.sensorsafe.App
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ui.common.year.YearPickerDialog
import com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivity
import dialog.AppDialogBuilder
import resources.ResourceProvider
import javax.inject.Inject

class DeviceDetailActivity : BaseActivity(), DeviceDetailView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DeviceDetailBinding.inflate(layoutInflater) }

    /**
     * Sends each edit of the description field to the presenter as a full string. It is registered
     * only between onStart and onStop and is also passed to the setter in showTitle.
     */
    private val descriptionWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.setDescription(s.toString())
        }
    }

    /**
     * Same pattern for the car model field, passed to the setter in showDialog.
     */
    private val carModelWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.setCarModel(s.toString())
        }
    }

    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity starts. A null result, such as a cancelled picker, is
     * ignored.
     */
    private val carTypeLauncher = registerForActivityResult(CarManufacturerContract()) { it?.let(::onCodeScanned) }

    private val carTypeListLauncher = registerForActivityResult(CarTypePickerContract()) { it?.let(::onCarTypeResult) }

    @Inject
    lateinit var presenter: ObdDeviceSetupPresenter

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var snackbarHelper: SnackbarManager

    companion object IntentFactory {

        /**
         * The "mac" key must match the one initViews reads.
         */
        fun createIntent(context: Context, macAddress: String): Intent =
            Intent(context, DeviceDetailActivity::class.java)
                .putExtra("mac", macAddress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // presenter is lateinit, so the injection in initViews must already have run before this
        // call.
        presenter.attachView(this)

        setupListeners()
    }

    private fun onCarTypeResult(carType: CarType) {
        presenter.setCarType(carType)
    }

    private fun onCodeScanned(code: String) {
        presenter.setManufacturer(code)
    }

    /**
     * with(binding) lets the listeners refer to views directly. Every listener below only calls a
     * presenter method and passes no view data.
     */
    private fun setupListeners() = with(binding) {

        deviceDetailRemove.setOnClickListener {
            presenter.unregisterDevice()
        }

        deviceDetailDisconnect.setOnClickListener {
            presenter.disconnectDevice()
        }

        deviceDetailConnect.setOnClickListener {
            presenter.connectToDevice()
        }

        deviceDetailBack.setOnClickListener { presenter.closeView() }

        deviceDetailCarSave.setOnSubmitClickListener {
            presenter.saveCarInfo()
        }

        deviceDetailFirmwareUpdate.onClickListener = {
            presenter.showDeviceInfo()
        }

        // Tapping the manufacturer field asks the presenter for a confirmation dialog. The
        // manufacturer picker itself opens only when the presenter calls hideSeatSelection.
        deviceDetailCarInfo.manufacturerField.setOnClickListener {
            presenter.showConfirmDialog()
        }

        deviceDetailCarInfo.yearField.setOnClickListener {
            presenter.showYear()
        }

        deviceDetailChangeCarType.setOnClickListener { presenter.onCarTypeClick() }
    }

    /**
     * Passes the flag to the manufacturer field's error state.
     */
    override fun setVisible(isError: Boolean) {
        binding.deviceDetailCarInfo.manufacturerField.setError(isError)
    }

    /**
     * Puts the firmware view in its up-to-date state; showError puts it in the update-available
     * state.
     */
    override fun hideCarType() {
        binding.deviceDetailFirmwareUpdate.state = FirmwareView.State.UP_TO_DATE
    }

    /**
     * The connection controls have three combinations. Here, reconnect is visible and disconnect
     * and its hint are hidden. showRetry inverts all three, and showNoConnection hides all three.
     */
    override fun hideLoading() {
        binding.deviceDetailReconnectDetail.setVisible(true)
        binding.deviceDetailDisconnect.setVisible(false)
        binding.deviceDetailDisconnectHint.setVisible(false)
    }

    /**
     * Pressing OK goes through presenter.closeView, so the presenter decides how the screen closes
     * after the engine change.
     */
    override fun showSuccess() {
        AppDialogBuilder(this)
            .setTitle(R.string.obd_device_detail_engine_changed_title)
            .setMessage(R.string.obd_device_detail_engine_changed_text)
            .setTitleStyle()
            .setPositiveButton(android.R.string.ok, onClick = {
                presenter.closeView()
            })
            .show()
    }

    /**
     * Reveals the car form and fills it. Only the model field, which has a watcher, uses the
     * cursor-preserving setter; manufacturer and year are set directly.
     */
    override fun showDialog(
        carManufacturer: String?,
        carModel: String,
        carYear: String
    ) {
        with(binding.deviceDetailCarInfo) {
            carInfoLayout.showView()
            modelField.setTextPreservingCursor(carModel, carModelWatcher)

            manufacturerField.setText(carManufacturer)
            yearField.setText(carYear)
        }
    }

    override fun showError() {
        binding.deviceDetailFirmwareUpdate.state = FirmwareView.State.UPDATE_AVAILABLE
    }

    /**
     * Shows a disconnect error dialog whose OK button only dismisses it.
     */
    override fun showDeviceDetails() {
        AppDialogBuilder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.device_setup_error_disconnect)
            .setPositiveButton(android.R.string.ok)
            .show()
    }

    override fun showRetry() {
        binding.deviceDetailReconnectDetail.setVisible(false)
        binding.deviceDetailDisconnect.setVisible(true)
        binding.deviceDetailDisconnectHint.setVisible(true)
    }

    override fun showNoConnection() {
        binding.deviceDetailReconnectDetail.setVisible(false)
        binding.deviceDetailDisconnect.setVisible(false)
        binding.deviceDetailDisconnectHint.setVisible(false)
    }

    /**
     * Hides the car-type button and its warning, undoing showCarType.
     */
    override fun showSeatSelection() {
        binding.deviceDetailChangeCarType.hideView()
        binding.deviceDetailChangeCarTypeWarning.hideView()
    }

    /**
     * Hides the car info form that showDialog reveals.
     */
    override fun showSaving() {
        binding.deviceDetailCarInfo.carInfoLayout.hideView()
    }

    /**
     * Save button states: Partial here and in showCarTypePicker, Restricted in showProgress,
     * Disabled in hideProgress.
     */
    override fun showEmptyState() {
        binding.deviceDetailCarSave.setFieldState(ModeFlags.Partial)
    }

    override fun showProgress() {
        binding.deviceDetailCarSave.setFieldState(ModeFlags.Restricted)
    }

    override fun hideProgress() {
        binding.deviceDetailCarSave.setFieldState(ModeFlags.Disabled)
    }

    /**
     * The flag is applied to the year field's error state.
     */
    override fun setSaveEnabled(saveEnabled: Boolean) {
        binding.deviceDetailCarInfo.yearField.setError(saveEnabled)
    }

    override fun showTitle(carDescription: String) {
        binding.deviceDetailDescription.setTextPreservingCursor(carDescription, descriptionWatcher)
    }

    override fun showSubtitle(firmwareVersion: String) {
        binding.deviceDetailFirmwareUpdate.firmwareVersion = firmwareVersion
    }

    /**
     * Writes the passed string into the VIN view.
     */
    override fun showWarning(carModel: String) {
        binding.deviceDetailCarInfo.vinView.setText(carModel)
    }

    override fun showMessage(text: String) {
        binding.deviceDetailCountdown.text = text
    }

    /**
     * year may be null. The chosen Int is turned into a String before it reaches
     * presenter.setYear.
     */
    override fun setBatteryLevel(year: Int?) {
        YearPickerDialog.create(year).apply {
            onYearSelected = {
                presenter.setYear(it.toString())
            }
        }.showIn(supportFragmentManager)
    }

    /**
     * Resets the save button to Partial, leaving any progress state, before reporting the
     * vehicle-type error.
     */
    override fun showCarTypePicker() {
        binding.deviceDetailCarSave.setFieldState(ModeFlags.Partial)
        AppDialogBuilder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.device_setup_error_vehicle_type)
            .setPositiveButton(android.R.string.ok)
            .show()
    }

    /**
     * Only the allowed types and the given type go into the picker input. The chosen type comes
     * back through carTypeListLauncher to presenter.setCarType.
     */
    override fun openCarTypePicker(sensorDevice: SensorDevice, allowedTypes: List<CarType>, type: CarType?) {
        carTypeListLauncher.launch(CarTypePickerContract.Input(allowedTypes, type))
    }

    /**
     * Label and subtext both come from carType. For example, STANDARD_WITH_START_STOP shows the
     * standard label with a start-stop subtext, and HYBRID_WITH_PLUG shows the hybrid label with a
     * plug-in subtext. Null or an unlisted value gives an empty label and no subtext.
     */
    override fun showCarType(carType: CarType?) {
        with(binding.deviceDetailChangeCarType) {
            showView()
            binding.deviceDetailChangeCarTypeWarning.showView()
            text = when (carType) {
                CarType.ELECTRIC -> getString(R.string.vehicle_type_electric_vehicle)
                CarType.HYBRID -> getString(R.string.vehicle_type_hybrid_vehicle)
                CarType.SIMULATOR -> getString(R.string.vehicle_type_simulator_vehicle)
                CarType.STANDARD -> getString(R.string.vehicle_type_standard_vehicle)
                CarType.STANDARD_WITH_START_STOP -> getString(R.string.vehicle_type_standard_vehicle)
                CarType.HYBRID_WITH_PLUG -> getString(R.string.vehicle_type_hybrid_vehicle)
                CarType.INCOMPATIBLE -> getString(R.string.vehicle_type_incompatible_vehicle)
                else -> ""
            }
            subtext = when (carType) {
                CarType.STANDARD_WITH_START_STOP -> getString(R.string.vehicle_type_start_stop_vehicle)
                CarType.HYBRID_WITH_PLUG -> getString(R.string.vehicle_type_hybrid_plugin_in_vehicle)
                else -> null
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Watchers are attached here and detached in onStop, so edits reach the presenter only
        // while the screen is started, and each watcher is added once per start.
        binding.deviceDetailDescription.addTextChangedListener(descriptionWatcher)
        binding.deviceDetailCarInfo.modelField.addTextChangedListener(carModelWatcher)
    }

    override fun onStop() {
        super.onStop()

        binding.deviceDetailDescription.removeTextChangedListener(descriptionWatcher)
        binding.deviceDetailCarInfo.modelField.removeTextChangedListener(carModelWatcher)
    }

    /**
     * The update is started with allowSkip false, and this screen finishes right after, so back
     * navigation does not return here.
     */
    override fun showFirmwareUpdate(sensorDevice: SensorDevice, firmware: Firmware) {
        startActivity(
            FirmwareUpdateActivity.createIntent(
                this,
                sensorDevice = sensorDevice,
                firmware = firmware,
                allowSkip = false
            )
        )
        finish()
    }

    override fun close() {
        finish()
    }

    override fun hideSeatSelection() {
        // Opens the manufacturer picker; a returned code goes through onCodeScanned to
        // presenter.setManufacturer.
        carTypeLauncher.launch(Unit)
    }

    override fun onPause() {
        // The snackbar is detached before super.onPause, mirroring its attach after
        // super.onResume, so it is bound to the layout only while the screen is resumed.
        snackbarHelper.detach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        snackbarHelper.attach(lifecycle, binding.root)
    }


    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    override fun initViews() {
        // Reads the MAC written by createIntent and builds the per-screen component with it, which
        // injects presenter, res and snackbarHelper.
        val macAddress = intent.getIntentStringExtra("mac")
        App
            .applicationComponent
            .createDeviceDetailActivityComponent(DeviceDetailActivityComponent.DeviceDetailActivityModule(this, macAddress))
            .inject(this)
    }
}
