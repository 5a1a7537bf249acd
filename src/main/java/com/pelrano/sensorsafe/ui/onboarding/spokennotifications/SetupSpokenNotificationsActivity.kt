/*
 * Shows an onboarding screen where the user turns spoken notifications on or off. Switch toggles,
 * continue taps and animation taps all go to the presenter. The presenter calls back through the
 * view methods to sync the switch, the label and a looping animation, and to choose the next
 * screen. The presenter is a lateinit filled by the injection in initViews, so that injection must
 * have run before onCreate attaches the view.
 */
package com.pelrano.sensorsafe.ui.onboarding.spokennotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import spokennotifications.SpokenNotificationsPresenter
import spokennotifications.SpokenNotificationsView
import app.ui.binding.SpokenNotificationsBinding
import com.airbnb.lottie.LottieDrawable
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import javax.inject.Inject

class SetupSpokenNotificationsActivity : BaseActivity(), SpokenNotificationsView {

    @Inject
    lateinit var presenter: SpokenNotificationsPresenter
    /**
     * Built lazily without synchronisation, so the binding is only safe to touch from the main
     * thread, which is where every caller here runs.
     */
    private val binding: SpokenNotificationsBinding by lazy(LazyThreadSafetyMode.NONE) {
        SpokenNotificationsBinding.inflate(layoutInflater)
    }

    private fun setUpListeners() {
        // CompoundButton fires this only when the checked state actually changes, so programmatic
        // writes in updateState reach the presenter too.
        binding.spokenNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSpokenToggled(isChecked)
        }
        binding.container.statefulButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
        binding.container.statefulButton.setOnActiveClickListener {
            presenter.onActiveClick()
        }
        // Calls on the container happen in a fixed order: the Lottie view is switched into view
        // before its click listener is set and before updateState starts playing assets in it.
        binding.container.showAnimationView()
        binding.container.lottieView.setOnClickListener {
            presenter.onAnimationClicked()
        }
        binding.container.brandedToolbar.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun navigateToOnboardingComplete() {
        startActivity(OnboardingCompleteActivity.createIntent(this))
        // Finishing removes this screen from the back stack once onboarding completes.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.container.brandedToolbar.toolbar)
        presenter.attachView(this)
        setUpListeners()
        // Runs after setUpListeners, so if the switch starts unchecked, setting it to true also
        // sends onSpokenToggled(true) to the presenter.
        updateState(true)
        binding.container.brandedToolbar.initialize()
    }

    override fun updateState(isEnabled: Boolean) {
        binding.spokenNotificationSwitch.isChecked = isEnabled
        binding.spokenNotificationOn.isEnabled = isEnabled
        // Stops the running loop before the asset is swapped. For example, updateState(false)
        // cancels the current loop, loads spoken_notification_off.json, and restarts it forever.
        binding.container.lottieView.cancelAnimation()
        binding.container.lottieView.setAnimation(
            when (isEnabled) {
                true -> "spoken_notification_on.json"
                false -> "spoken_notification_off.json"
            },
        )
        binding.container.lottieView.repeatMode = LottieDrawable.RESTART
        binding.container.lottieView.repeatCount = LottieDrawable.INFINITE
        binding.container.lottieView.playAnimation()
    }

    override fun initViews() {
        App.applicationComponent.createSetupSpokenNotificationsComponent(SetupSpokenNotificationsActivityComponent.SetupSpokenNotificationsActivityModule(this)).inject(this)
    }

    override fun setCountryCode(countryCode: String) {
        binding.container.setSupportCountry(countryCode)
    }

    override fun showIdleButton() {
        binding.container.statefulButton.setState(StatefulButton.State.ProgressState)
    }

    override fun navigateToUserRequiredAdjustment() {
        // Unlike the completion route, this does not call finish, so pressing back returns to this
        // screen.
        startActivity(FirstUserRequiredAdjustmentActivity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SetupSpokenNotificationsActivity::class.java)
    }
}
