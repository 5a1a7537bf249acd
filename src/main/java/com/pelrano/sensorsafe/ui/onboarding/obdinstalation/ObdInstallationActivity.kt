/*
 * Runs the OBD adapter installation step of onboarding as a passive view for ObdSetupPresenter.
 * Button taps, the FAQ link, toolbar navigation and back presses go to the presenter, and the
 * presenter answers through the ObdSetupView methods, which change the button state and texts or
 * move to another screen. Dependencies are injected in initViews through a subcomponent built from
 * the EllaRaFlow read from the launch intent. The presenter is attached in onCreate and detached
 * in onDestroy, while the snackbar manager and the discovery animation follow the resume and pause
 * cycle.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdinstalation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivity
import com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivity
import com.ralnetra.sensorsafe.R
import app.screen.CustomTabLauncher
import app.ui.binding.ObdInstallationBinding
import app.extensions.applyUrlSpanColor
import app.extensions.hideView as hide
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.extensions.showView as show
import javax.inject.Inject
import app.obd.setup.ObdSetupPresenter
import app.obd.setup.ObdSetupView
import app.snackbar.SnackbarManager

class ObdInstallationActivity : BaseActivity(), ObdSetupView {

    companion object {
        /**
         * The extra key here must match the one initViews reads back, or the flow cannot be found
         * when the screen starts.
         */
        fun createIntent(context: Context, flow: EllaRaFlow): Intent {
            return Intent(context, ObdInstallationActivity::class.java).apply {
                putExtra("product_setup_flow", flow)
            }
        }
    }

    @Inject
    lateinit var presenter: ObdSetupPresenter

    @Inject
    lateinit var customTabHelper: CustomTabLauncher

    @Inject
    lateinit var snackbarHelper: SnackbarManager

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ObdInstallationBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The flow read here is handed to the subcomponent module, which makes it injectable
        // wherever this screen's graph asks for an EllaRaFlow.
        val flow = intent.requireIntentParcelableExtra("product_setup_flow", EllaRaFlow::class.java)
        val component = App.applicationComponent
            .createObdInstallationComponent(ObdInstallationActivityComponent.ObdInstallationActivityModule(this, flow))
        // onCreate uses the injected presenter, snackbar manager and launcher, so this injection
        // must have run before onCreate reaches them.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding inflates lazily on first access, so the toolbar already exists here even
        // though the content view is only set on the next line.
        setSupportActionBar(binding.onboardingLayout.brandedToolbar.toolbar)
        setContentView(binding.root)

        presenter.attachView(this)

        // The first lambda sends its taps to onContinueClicked and the second to
        // checkFirmwareAndRegister, so the presenter decides what each tap does.
        binding.onboardingLayout.setClickListeners(
            { presenter.onContinueClicked() },
            { presenter.checkFirmwareAndRegister() }
        )

        binding.faqHelp.applyUrlSpanColor()
        binding.faqHelp.setOnClickListener { onFaqClick(it) }
        binding.onboardingLayout.setImageScaleType(ImageView.ScaleType.CENTER)
        binding.onboardingLayout.playAnimation("obd_discovery_animation.json")
        binding.onboardingLayout.brandedToolbar.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        snackbarHelper.setActive(true)

        // The callback is created enabled, so back presses no longer finish the activity by
        // default; they go to the presenter, which is also what the toolbar navigation does.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCloseClicked()
                }
            }
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The animation started in onCreate is stopped here, and the snackbar is detached, so
        // neither runs while the screen is not in the foreground.
        binding.onboardingLayout.stopAnimation()
        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        // The snackbar manager is attached again on every resume, which pairs it with the detach
        // in onPause.
        snackbarHelper.attach(lifecycle, findViewById<View>(android.R.id.content)!!)
    }

    override fun showLoading() {
        // The button shows progress and the description is hidden until one of the result methods
        // sets a new message.
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ProgressState)
        binding.description.hide()
    }

    override fun showNoDevicesFound() {
        // This and the next two result methods all set the button to "scan again" and differ only
        // in the description text they show.
        binding.onboardingLayout.statefulButton.setState(
            StatefulButton.State.ActiveState(resources.getString(R.string.scan_again))
        )
        binding.description.setText(getString(R.string.obd_installation_error_no_device))
        binding.description.show()
    }

    override fun showDevicesFound() {
        binding.onboardingLayout.statefulButton.setState(
            StatefulButton.State.ActiveState(resources.getString(R.string.scan_again))
        )
        binding.description.setText(getString(R.string.obd_installation_error_multiple_devices))
        binding.description.show()
    }

    override fun showDeviceRemoved() {
        binding.onboardingLayout.statefulButton.setState(
            StatefulButton.State.ActiveState(resources.getString(R.string.scan_again))
        )
        binding.description.setText(getString(R.string.car_type_cant_connect_to_obd))
        binding.description.show()
    }

    override fun showError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()
        binding.onboardingLayout.statefulButton.setState(
            StatefulButton.State.ActiveState(resources.getString(R.string.scan_again))
        )
    }

    override fun hideLoading() {
        // This is the success state, not just the end of loading: the title reports the car
        // connection, the hints are hidden, and the button becomes Continue.
        binding.title.setText(getString(R.string.connected_to_car))
        binding.description.hide()
        binding.faqHelp.hide()

        binding.onboardingLayout.statefulButton.setState(
            StatefulButton.State.ActiveState(getString(R.string.continue_button))
        )
    }

    override fun navigateToFirmwareUpdate(
        firmware: Firmware,
        obdDevice: SensorDevice,
        flow: EllaRaFlow
    ) {
        // The describe-car intent travels with the firmware update so that the update screen can
        // continue to it, and finishAffinity then removes this screen and the activities below it
        // with the same affinity from the task.
        startActivity(
            FirmwareUpdateActivity.createIntent(
                this,
                obdDevice,
                firmware,
                true,
                DescribeYourCarActivity.createIntent(this, obdDevice, flow)
            )
        )
        finishAffinity()
    }

    override fun navigateToCarDetails(obdDevice: SensorDevice, flow: EllaRaFlow) {
        // This screen is not finished here, so going back from car details returns to it.
        startActivity(DescribeYourCarActivity.createIntent(this, obdDevice, flow))
    }

    override fun close() {
        finish()
    }

    override fun setCountry(countryCode: String) {
        binding.onboardingLayout.setSupportCountry(countryCode)
    }

    private fun onFaqClick(view: View) {
        presenter.onHelpClicked()
    }

    private fun onNavigationClick(view: View) {
        presenter.onCloseClicked()
    }
}
