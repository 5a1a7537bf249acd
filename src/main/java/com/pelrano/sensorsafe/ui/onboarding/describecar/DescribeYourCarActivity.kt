/*
 * Collects a car's manufacturer, model, year and free-text description during device setup, and
 * passes each value to VehicleSetupPresenter. The device and setup flow travel as intent extras
 * from createIntent and are bound into a per-screen component in initViews. onCreate attaches the
 * view and wires the fields. Manufacturer taps go to presenter.onNextClicked. navigateBack
 * launches the manufacturer picker, whose result comes back through setBrand. The confirm button
 * calls loadRegisteredDevices. The presenter drives button states, field errors and navigation to
 * device discovery, car type selection, notification sensitivity or the main screen.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.base.BaseActivity
import app.setup.car.VehicleSetupPresenter
import app.setup.car.VehicleSetupView
import com.afollestad.materialdialogs.MaterialDialog
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.describecartype.DescribeCarTypeActivity
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.ralnetra.sensorsafe.R
import app.ui.binding.DescribeYourCarBinding
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.picker.CarManufacturerContract
import app.snackbar.SnackbarManager
import app.text2.TextWatcherListener
import java.time.LocalDate
import javax.inject.Inject

class DescribeYourCarActivity : BaseActivity(), VehicleSetupView {

    @Inject
    lateinit var presenter: VehicleSetupPresenter

    @Inject
    lateinit var snackbarHelper: SnackbarManager

    private val binding: DescribeYourCarBinding by lazy(LazyThreadSafetyMode.NONE) {
        DescribeYourCarBinding.inflate(layoutInflater)
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires. A
     * null result, such as a cancelled pick, is ignored.
     */
    private val manufacturerLauncher = registerForActivityResult(CarManufacturerContract()) {
        it?.let { presenter.setBrand(it) }
    }

    /**
     * For current year Y this holds Y-40 through Y as strings, oldest first, 41 entries in all.
     * List positions map straight onto this array.
     */
    private val years = (LocalDate.now().year - 40..LocalDate.now().year).map { it.toString() }.toTypedArray()

    override fun initViews() {
        // The keys must match the ones written by createIntent.
        val device = intent.requireIntentParcelableExtra("device", SensorDevice::class.java)
        val flow = intent.requireIntentParcelableExtra("product_setup_flow", EllaRaFlow::class.java)

        App.applicationComponent
            .createDescribeYourCarComponent(
                DescribeYourCarActivityComponent.DescribeYourCarActivityModule(this, device, flow)
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.initialize()
        binding.yearField.setSimpleItems(years)
        presenter.attachView(this)
        // Only clicks made while the button is in its active state reach the presenter.
        binding.confirmButton.setOnActiveClickListener { presenter.loadRegisteredDevices() }
        snackbarHelper.setActive(true)
        binding.manufacturerField.setOnClickListener { presenter.onNextClicked() }
        binding.describeYourCarManufacturerLayout.setEndIconOnClickListener { presenter.onNextClicked() }
        // getOrNull drops any position outside the years array rather than throwing.
        binding.yearField.setOnItemClickListener { _, _, position, _ ->
            years.getOrNull(position)?.let(presenter::setYear)
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Snackbars are bound to the content view only between onResume and onPause, so they show only
     * while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        val view: View = findViewById<View>(android.R.id.content)!!
        snackbarHelper.attach(lifecycle, view)
    }

    /**
     * Watchers are attached only while the activity is started, so the presenter gets description
     * and model edits only in that window.
     */
    override fun onStart() {
        super.onStart()
        binding.descriptionField.addTextChangedListener(descriptionWatcher)
        binding.modelField.addTextChangedListener(modelWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.descriptionField.removeTextChangedListener(descriptionWatcher)
        binding.modelField.removeTextChangedListener(modelWatcher)
    }

    /**
     * Starts SS2 device discovery and clears every activity in this task's affinity, so Back
     * cannot return to setup.
     */
    override fun showCarDetailsScreen() {
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this))
        finishAffinity()
    }

    override fun showRegistrationComplete() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun showNextStep() {
        binding.confirmButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    /**
     * Only shows a dismissible dialog with the can't-connect-to-OBD message. The field contents
     * are left as they are.
     */
    override fun clearCarForm() {
        MaterialDialog(this).apply {
            message(R.string.car_type_cant_connect_to_obd)
            positiveButton(R.string.dismiss)
            show()
        }
    }

    /**
     * Null manufacturer or model empties that field. While the activity is started, setText on
     * modelField fires modelWatcher, so the model goes back to the presenter trimmed. Year changes
     * only when non-null, and the years list is set again afterwards.
     */
    override fun showCarDetails(manufacturer: String?, model: String?, year: String?) {
        binding.manufacturerField.setText(manufacturer)
        binding.modelField.setText(model)
        year?.let {
            binding.yearField.setText(it)
            binding.yearField.setSimpleItems(years)
        }
    }

    override fun navigateToNextSetupStep(flow: EllaRaFlow) {
        startActivity(SetupNotificationSensitivityActivity.createIntent(this, flow))
        finishAffinity()
    }

    /**
     * Starts car type selection without finishing, so Back returns to this form.
     */
    override fun showCarTypeSelection(
        obdDevice: SensorDevice,
        allowedCarTypes: List<CarType>,
        flow: EllaRaFlow,
        isNew: Boolean) {
        startActivity(DescribeCarTypeActivity.createIntent(this,
            obdDevice,
            allowedCarTypes,
            flow,
            isNew))
    }

    /**
     * Launches the manufacturer picker instead of leaving the screen.
     */
    override fun navigateBack() {
        manufacturerLauncher.launch(Unit)
    }

    /**
     * A null error clears the message on the input layout.
     */
    override fun setBrandInvalid(invalid: Boolean) {
        binding.describeYourCarManufacturerLayout.error =
            if (invalid) getString(R.string.describe_your_car_manufacturer_error_hint) else null
    }

    override fun setYearInvalid(invalid: Boolean) {
        binding.describeYourCarYearLayout.error = if (invalid) getString(R.string.describe_your_car_year_error_hint) else null
    }

    override fun refreshCarForm() {
        binding.confirmButton.setState(StatefulButton.State.ActiveState(getString(R.string.try_again)))
    }

    override fun showLoading() {
        binding.confirmButton.setState(StatefulButton.State.ProgressState)
    }

    /**
     * Disables the four input layouts and leaves the confirm button's state unchanged.
     * showSetupError re-enables the same four layouts.
     */
    override fun hideLoading() {
        binding.describeYourCarDescriptionLayout.disableView()
        binding.describeYourCarYearLayout.disableView()
        binding.describeYourCarModelLayout.disableView()
        binding.describeYourCarManufacturerLayout.disableView()
    }

    /**
     * GONE removes the block from the layout as well as hiding it.
     */
    override fun hideCarDetailsForm() {
        binding.describeYourCarUsFields.visibility = View.GONE
    }

    override fun showBrandModelError() {
        binding.confirmButton.setState(StatefulButton.State.DisabledState(getString(R.string.continue_button)))
    }

    override fun showSetupError() {
        binding.describeYourCarDescriptionLayout.enableView()
        binding.describeYourCarYearLayout.enableView()
        binding.describeYourCarModelLayout.enableView()
        binding.describeYourCarManufacturerLayout.enableView()
    }

    companion object {
        /**
         * Extra keys must stay in step with the reads in initViews.
         */
        fun createIntent(context: Context, obdDevice: SensorDevice, flow: EllaRaFlow): Intent {
            val intent = Intent(context, DescribeYourCarActivity::class.java)
            intent.putExtra("device", obdDevice)
            intent.putExtra("product_setup_flow", flow)
            return intent
        }
    }

    /**
     * Trims before replacing newlines, so "  Blue\nvan " becomes "Blue van". Newlines inside the
     * text turn into spaces, and the outer whitespace is removed.
     */
    private val descriptionWatcher = object : TextWatcherListener {
        override fun afterTextChanged(editable: Editable) {
            presenter.setCarDescription(editable.toString().trim().replace("\n", " "))
        }
    }

    /**
     * Applies the same trim-then-newline-to-space normalization to the model text.
     */
    private val modelWatcher = object : TextWatcherListener {
        override fun afterTextChanged(editable: Editable?) {
            presenter.setModel(editable.toString().trim().replace("\n", " "))
        }
    }
}
