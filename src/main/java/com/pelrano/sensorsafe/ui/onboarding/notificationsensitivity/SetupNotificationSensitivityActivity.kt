/*
 * Hosts the onboarding step where the user picks less or more sensitive notifications on two cards
 * and then taps a progress button. The EllaRaFlow from the launch intent builds a per-screen
 * injection component, after which onCreate attaches the NotificationSettingsPresenter and wires
 * the cards and the button to it. Card taps only go to the presenter, while the view methods
 * showLessSensitiveNotice and showMoreSensitiveNotice set which card looks selected. The button
 * puts itself into progress and asks the presenter to watch the Bluetooth connection; showNextStep
 * and showPreviousStep leave the screen.
 */
package com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import javax.inject.Inject
import app.notificationsettings.NotificationSettingsPresenter
import app.notificationsettings.NotificationSettingsView
import app.ui.binding.SetupNotificationSensitivityBinding

class SetupNotificationSensitivityActivity : BaseActivity(), NotificationSettingsView {

    @Inject
    lateinit var presenter: NotificationSettingsPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SetupNotificationSensitivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The toolbar becomes the action bar before setupCardListeners runs its initialize call.
        setSupportActionBar(binding.toolbar.toolbar)

        presenter.attachView(this)
        setupCardListeners()
        // The more-sensitive card starts out selected, as the presenter's choice does, until the
        // presenter reports a different choice.
        showMoreSensitiveNotice()
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    /**
     * The country code is passed to the support view, and nothing else on screen changes.
     */
    override fun showMessage(countryCode: String) {
        binding.supportView.setCountryCode(countryCode)
    }

    private fun setupCardListeners() {
        binding.toolbar.initialize()

        // A tap only notifies the presenter; the card's look changes only when a show...Notice
        // method is called.
        binding.lessSensitiveCard.setCardOnClickListener {
            presenter.selectLessSensitive()
        }

        binding.moreSensitiveCard.setCardOnClickListener {
            presenter.selectMoreSensitive()
        }

        binding.progressButton.setOnActiveClickListener {
            // The progress state is set before observing starts, so the button shows progress
            // throughout the wait; nothing in this activity resets it.
            binding.progressButton.setState(StatefulButton.State.ProgressState)
            presenter.observeBluetoothConnection()
        }
    }

    /**
     * Each of the two notice methods sets both flags, so exactly one card is selected at a time.
     */
    override fun showLessSensitiveNotice() {
        binding.lessSensitiveCard.isSelected = true
        binding.moreSensitiveCard.isSelected = false
    }

    override fun showMoreSensitiveNotice() {
        binding.lessSensitiveCard.isSelected = false
        binding.moreSensitiveCard.isSelected = true
    }

    override fun showPreviousStep() {
        // Returns to the main screen and closes only this activity.
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun showNextStep() {
        // finishAffinity clears this activity and those beneath it with the same affinity, so back
        // does not reopen onboarding.
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this))
        finishAffinity()
    }

    // Builds the injection component from the intent extras and injects this activity.
    override fun initViews() {
        val flow = intent.requireIntentParcelableExtra(KEY_PRODUCT_SETUP_FLOW, EllaRaFlow::class.java)
        App.applicationComponent
            .createSetupNotificationSensitivityComponent(
                SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule(
                    this,
                    flow
                )
            )
            .inject(this)
    }

    companion object {
        private const val KEY_PRODUCT_SETUP_FLOW = "product_setup_flow"

        /**
         * The default flow lets callers without a flow open this screen; an intent built here
         * always carries the extra that initViews reads.
         */
        fun createIntent(context: Context, flow: EllaRaFlow = EllaRaFlow(false, false)): Intent {
            val intent = Intent(context, SetupNotificationSensitivityActivity::class.java)
            intent.putExtra(KEY_PRODUCT_SETUP_FLOW, flow)
            return intent
        }
    }
}
