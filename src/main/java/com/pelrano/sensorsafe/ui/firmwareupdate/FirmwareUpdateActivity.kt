/*
 * Runs the screen for a sensor firmware update, acting as a passive view: taps, back presses and
 * checkbox changes go to an injected FirmwareUpdatePresenter, and the presenter redraws the screen
 * through the FirmwareUpdateView show and hide methods. Between onCreate and onDestroy the
 * presenter is also registered as a DFU progress listener. Progress comes back through
 * setProgress2, which drives a percentage label and a Lottie animation. The firmware, device,
 * optional follow-up intent and allow_skip flag travel as intent extras written by createIntent,
 * and initViews reads them to inject the presenter, so injection has to happen before onCreate
 * touches the lateinit presenter.
 */
package com.pelrano.sensorsafe.ui.firmwareupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible

import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.ralnetra.sensorsafe.R

import app.base.BaseActivity
import app.extensions.getBundleParcelable
import app.extensions.getThemeInt
import app.extensions.invisibleView
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.firmware.update.FirmwareUpdatePresenter
import app.firmware.update.FirmwareUpdateView
import app.ui.binding.ActivityFirmwareUpdateBinding

import javax.inject.Inject

import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class FirmwareUpdateActivity : BaseActivity(), FirmwareUpdateView {

    @Inject
    lateinit var presenter: FirmwareUpdatePresenter

    /**
     * Injected from the module's getNextActivityIntent; when it is null, showAlreadyUpdated asks
     * the presenter to refresh instead of moving on to another screen.
     */
    @JvmField
    @Inject
    var nextActivityIntent: Intent? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, which
     * relies on the binding being touched only from the UI thread.
     */
    private val binding: ActivityFirmwareUpdateBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFirmwareUpdateBinding.inflate(layoutInflater)
    }

    /**
     * Built once in code rather than in the layout; showPreparing moves it into the image holder,
     * and the error and success states hide it again.
     */
    private val percentText by lazy {
        TextView(this).apply {
            text = "0%"
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            setTextAppearance(R.style.TextAppearance_Headline_Large)
            setTextColor(this@FirmwareUpdateActivity.getThemeInt(com.facebook.login.R.attr.colorPrimary))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * The DFU listener registration and view attachment made here are undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.onboardingLayout.brandedToolbar.toolbar.let {
            setSupportActionBar(it)
            presenter.attachView(this)
            it.setOnMenuItemClickListener(::handleMenuItemClick)
            it.setNavigationOnClickListener(::handleNavigationClick)
        }
        binding.onboardingLayout.setClickListeners(
            onActiveClick = { presenter.retryUpdate() },
            onSuccessClick = { presenter.showUpdateResult() }
        )
        binding.engineCheckbox.setOnCheckedChangeListener(::handleSkipCheckedChange)
        // From here until onDestroy, the presenter receives DFU service progress and state events
        // for this context.
        DfuServiceListenerHelper.registerProgressListener(this, presenter)
        // An always-enabled callback replaces the default back behaviour: back never finishes the
        // activity here and only asks the presenter to refresh state, the same as the toolbar
        // navigation icon.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.refreshState()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_firmware_update, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering first means DFU events stop before the view is detached from the
        // presenter.
        DfuServiceListenerHelper.unregisterProgressListener(this, presenter)
        presenter.detachView()
    }

    private fun handleMenuItemClick(item: MenuItem): Boolean {
        // Returning true marks the skip item as handled; any other id returns false so default
        // handling can take it.
        if (item.itemId == com.ralnetra.sensorsafe.R.id.action_skip) {
            presenter.showUpdateResult()
            return true
        }
        return false
    }

    private fun handleNavigationClick(view: View) {
        presenter.refreshState()
    }

    /**
     * Fires on user taps and also when the show and hide methods set engineCheckbox.isChecked, as
     * long as the checked state actually changes; it mirrors that state onto
     * onboardingLayout.isSelected.
     */
    private fun handleSkipCheckedChange(button: CompoundButton, isChecked: Boolean) {
        presenter.setProgressVisible(isChecked)
        binding.onboardingLayout.isSelected = isChecked
    }

    override fun showUpdating() =
        Toast.makeText(
            this,
            R.string.firmware_update_block_user,
            Toast.LENGTH_LONG
        ).show()

    /**
     * Read by onPrepareOptionsMenu; only updateSkipOption changes it.
     */
    private var allowSkip: Boolean = false

    // The skip action is only offered when the launching intent allows it.
    private fun updateSkipOption(value: Boolean) {
        // Example: with allow_skip false the result is false whatever value is passed; with
        // allow_skip true and value false, as in showPreparing, skip is hidden.
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again to apply it.
        allowSkip = intent.getBooleanExtra("allow_skip", false) && value
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem returns null when the menu lacks the item, and the safe call then leaves the
        // menu unchanged.
        menu.findItem(com.ralnetra.sensorsafe.R.id.action_skip)?.apply {
            isVisible = allowSkip
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Starts the notice with the checkbox unchecked and the button disabled, and lets the menu
     * offer skip if the intent allows it.
     */
    override fun showObdNotice() {
        binding.onboardingLayout.run {
            setImageScaleType()
            binding.titleText.text = getString(R.string.firmware_update_information_title)
            binding.description.apply {
                isVisible = true
                setText(R.string.firmware_update_information_subtitle)
            }
            binding.engineCheckbox.isChecked = false
            binding.checkboxHolder.isVisible = true
            statefulButton.state =
                StatefulButton.State.DisabledState(getString(R.string.continue_button))
            statefulButton.isVisible = true
            showContactSupport()
        }
        updateSkipOption(true)
    }

    override fun showCountryCode(countryCode: String) {
        binding.onboardingLayout.setSupportCountry(countryCode)
    }

    override fun showRestartUsPrompt() {
        binding.run {
            titleText.text = getString(R.string.firmware_update_in_error)
            description.apply {
                setText(com.ralnetra.sensorsafe.R.string.firmware_update_information_subtitle)
                isVisible = true
            }
            onboardingLayout.setImageRes(com.ralnetra.sensorsafe.R.drawable.firmware_update_error)
            engineCheckbox.isChecked = false
            checkboxHolder.isVisible = true
            onboardingLayout.statefulButton.apply {
                state = StatefulButton.State.DisabledState(getString(R.string.try_again))
                isVisible = true
            }
            percentText.isVisible = false
        }
    }

    override fun showStarting() {
        binding.titleText.text = getString(R.string.starting)
    }

    /**
     * Pairs with hideProgress: the checkbox state and the button's active or disabled state always
     * change together.
     */
    override fun showProgress() {
        binding.run {
            engineCheckbox.isChecked = true
            onboardingLayout.statefulButton.state = StatefulButton.State.ActiveState(
                getString(R.string.continue_button)
            )
        }
    }

    override fun hideProgress() {
        binding.run {
            engineCheckbox.isChecked = false
            onboardingLayout.statefulButton.state = StatefulButton.State.DisabledState(
                getString(R.string.continue_button)
            )
        }
    }

    override fun showRestartEuPrompt() {
        percentText.isVisible = false
        binding.run {
            titleText.text = getString(R.string.firmware_update_in_error)
            onboardingLayout.run {
                setImageRes(com.ralnetra.sensorsafe.R.drawable.firmware_update_error)
                statefulButton.apply {
                    state = StatefulButton.State.ActiveState(
                        getString(R.string.try_again)
                    )
                    isVisible = true
                }
            }
        }
        updateSkipOption(true)
    }

    override fun showConnected() {
        binding.run {
            titleText.text = getString(R.string.firmware_update_in_progress)
        }
    }

    /**
     * With a follow-up intent the flow hands over to it and closes this screen; without one, the
     * presenter is asked to refresh instead.
     */
    override fun showAlreadyUpdated() {
        nextActivityIntent?.let {
            startActivity(it)
            finish()
        } ?: run {
            presenter.refreshState()
        }
    }

    override fun showDownloadError() {
        binding.run {
            titleText.text = getString(R.string.firmware_update_in_downloading_error)
            onboardingLayout.run {
                setImageRes(com.ralnetra.sensorsafe.R.drawable.firmware_update_error)
                description.isVisible = false
                percentText.isVisible = false
                statefulButton.state = StatefulButton.State.ActiveState(
                    getString(R.string.try_again)
                )
                statefulButton.isVisible = true
            }
        }
        updateSkipOption(true)
    }

    override fun showUpdateComplete() {
        binding.run {
            titleText.text = getString(R.string.complete)
            onboardingLayout.run {
                setImageRes(com.ralnetra.sensorsafe.R.drawable.firmware_update_success)
                description.isVisible = false
                percentText.isVisible = false
                showContactSupport()
                statefulButton.state = StatefulButton.State.SuccessState
                statefulButton.isVisible = true
            }
        }
    }

    override fun showPreparing() {
        binding.run {
            checkboxHolder.isVisible = false
            onboardingLayout.statefulButton.invisibleView()
            onboardingLayout.hideContactSupport()
            onboardingLayout.run {
                lottieView.setAnimation("firmware_update_progress.json")
                showAnimationView()
            }
            titleText.text = getString(R.string.firmware_update_in_downloading)
            // removeView first detaches the label from any earlier parent, because addView throws
            // for a view that still has a parent; this lets showPreparing run more than once.
            percentText.let {
                it.isVisible = true
                (it.parent as? ViewGroup)?.removeView(it)
                onboardingLayout.imageHolder.addView(it, it.layoutParams)
            }
        }
        // Skip stays hidden while the download runs.
        updateSkipOption(false)
    }

    /**
     * Closes the screen without starting nextActivityIntent.
     */
    override fun showReady() {
        finish()
    }

    override fun showMessage(messageRes: Int) {
        binding.run {
            description.let {
                it.text = getString(messageRes)
                it.isVisible = true
            }
        }
    }

    /**
     * progress is a percentage; for 45 the label reads 45% and the animation is set to 0.45 of its
     * length.
     */
    override fun setProgress2(progress: Int) {
        percentText.text = "$progress%"
        binding.onboardingLayout.lottieView.progress = progress / 100f
    }

    /**
     * Reads the extras written by createIntent and builds the per-screen subcomponent, whose
     * inject(this) fills presenter and nextActivityIntent; the local nextActivityIntent shadows
     * the field and is only passed to the module.
     */
    override fun initViews() {
        val firmware = intent.requireIntentParcelableExtra<Firmware>("firmware", Firmware::class.java)
        val sensorDevice = intent.requireIntentParcelableExtra<SensorDevice>("device", SensorDevice::class.java)
        val nextActivityIntent = intent.extras?.run {
            getBundleParcelable<Intent>("next_activity_intent", Intent::class.java)
        }
        App.applicationComponent.createFirmwareUpdateActivityComponent(
            FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule(
                this,
                firmware,
                sensorDevice,
                nextActivityIntent
            )
        ).inject(this)
    }

    /**
     * The extra keys written here must match those read in initViews and updateSkipOption.
     */
    companion object IntentFactory {
        fun createIntent(
            context: Context,
            sensorDevice: SensorDevice,
            firmware: Firmware,
            allowSkip: Boolean,
            nextActivityIntent: Intent? = null
        ): Intent {
            return Intent(context, FirmwareUpdateActivity::class.java).apply {
                putExtra("firmware", firmware)
                putExtra("device", sensorDevice)
                putExtra("next_activity_intent", nextActivityIntent)
                putExtra("allow_skip", allowSkip)
            }
        }
    }
}
