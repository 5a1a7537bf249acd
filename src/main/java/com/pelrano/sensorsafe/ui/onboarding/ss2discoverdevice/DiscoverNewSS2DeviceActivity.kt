/*
 * Shows the onboarding screen that finds an SS2 chest clip and an OBD dongle. The presenter drives
 * the screen by calling one of the show methods. Each one rewrites the title, description, image
 * or animation, and the stateful button to match a scan outcome. User taps on the layout, the help
 * link and the toolbar go back to the presenter. The presenter is bound from onCreate to
 * onDestroy, and the snackbar helper only from onResume to onPause. Exits go to vendor selection
 * with the clip's MAC address, to a help web page, or to the main screen with the task cleared.
 */
package com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice

import android.content.Context
import android.content.Intent
import android.view.View
import android.os.Bundle
import app.base.BaseActivity
import app.miririo.CalraZoPresenter
import app.miririo.CalraZoView
import app.extensions.hideView
import app.seat.SensorSeries
import app.snackbar.SnackbarManager
import app.ui.binding.BuckleSs2ClipBinding
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity
import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity
import javax.inject.Inject

class DiscoverNewSS2DeviceActivity : BaseActivity(), CalraZoView {

    @Inject
    lateinit var presenter: CalraZoPresenter
    @Inject
    lateinit var snackbarHelper: SnackbarManager
    /**
     * Inflated on first access without locking, so it must only be read on the main thread.
     */
    private val binding: BuckleSs2ClipBinding by lazy(LazyThreadSafetyMode.NONE) { BuckleSs2ClipBinding.inflate(layoutInflater) }

    /**
     * Like the other outcome states, this reuses the layout's existing button handler and only
     * relabels it (here to scan again). Only showBuckledClip installs its own active-click
     * listener.
     */
    override fun showNoObdDevice() {
        binding.title.text = getString(R.string.home_seat_disconnected)
        binding.description.text = getString(R.string.buckle_clip_no_obd_found)
        binding.onboardingLayout.setImageRes(R.drawable.visual_dongle_not_found)
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ActiveState(resources.getString(R.string.scan_again)))
    }

    override fun showLoading() {
        binding.title.text = getString(R.string.buckle_chest_clip)
        binding.description.text = getString(R.string.chest_clip_installation_description)
        // The loading state plays an animation instead of a still image and puts the button into
        // its progress spinner.
        binding.onboardingLayout.playAnimation("buckle_clip_animation.json")
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ProgressState)
    }

    override fun showBuckledClip() {
        binding.title.text = getString(R.string.chest_clip_buckled)
        binding.description.text = getString(R.string.buckle_clip_text_one_buckled)
        // The help link is hidden only here. No method in this class shows it again, so it stays
        // hidden if a later state is displayed.
        binding.faqHelp.hideView()
        binding.onboardingLayout.setImageRes(R.drawable.visual_clip_found)
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ActiveState(resources.getString(R.string.continue_button)))
        binding.onboardingLayout.statefulButton.setOnActiveClickListener {
            presenter.onClipConfirmed()
        }
    }

    override fun showConnected() {
        binding.title.text = getString(R.string.keep_all_devices_close)
        binding.description.text = getString(R.string.no_device_found_in_range_eu)
        binding.onboardingLayout.setImageRes(R.drawable.visual_keep_close_clip_dongle)
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ActiveState(resources.getString(R.string.continue_button)))
    }

    override fun showMultipleBuckled() {
        binding.title.text = getString(R.string.buckle_clip_title_multiple_buckled)
        binding.description.text = getString(R.string.buckle_clip_text_multiple_buckled)
        binding.onboardingLayout.setImageRes(R.drawable.visual_multiple_clips_found)
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ActiveState(resources.getString(R.string.scan_again)))
    }

    override fun hideLoading() {
        startActivity(MainActivity.createIntent(this))
        // finishAffinity clears every onboarding activity in this task, so back from the main
        // screen does not return to setup.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.onboardingLayout.brandedToolbar.toolbar)
        presenter.bindView(this)
        // The layout's click handler triggers a new clip scan through the presenter. The retry and
        // scan-again states rely on this handler.
        binding.onboardingLayout.setClickListeners({ presenter.loadClips() })
        binding.faqHelp.setOnClickListener { presenter.onClipSelected() }
        // Toolbar navigation is routed to the presenter's retry handler rather than to the back
        // dispatcher.
        binding.onboardingLayout.brandedToolbar.toolbar.setNavigationOnClickListener { presenter.onRetryClicked() }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling view methods on a
        // destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.onboardingLayout.stopAnimation()
        // Detached on every pause and reattached in onResume, so snackbars appear only while the
        // screen is in the foreground.
        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        // The `!!` throws if the content root is not present. setActive(true) is applied after
        // attach on each resume.
        snackbarHelper.attach(lifecycle, findViewById<View>(android.R.id.content)!!)
        snackbarHelper.setActive(true)
    }

    override fun showSaved() {
        val url = getString(R.string.no_clip_added_alert_need_help_browser_url)
        val title = getString(R.string.no_clip_added_alert_need_help_browser_title)
        startActivity(BrowserActivity.createIntent(applicationContext, url, title))
    }

    override fun showTooManyDevices() {
        binding.title.text = getString(R.string.buckle_clip_title_multiple_buckled)
        binding.description.text = getString(R.string.buckle_clip_multiple_obds_connected)
        binding.onboardingLayout.setImageRes(R.drawable.visual_multiple_donlges_found)
        binding.onboardingLayout.statefulButton.setState(StatefulButton.State.ActiveState(resources.getString(R.string.scan_again)))
    }

    override fun initViews() {
        App.applicationComponent.createDiscoverNewSS2DeviceComponent(DiscoverNewSS2DeviceComponent.DiscoverNewSS2DeviceActivityModule(this)).inject(this)
    }

    override fun assignCalraZo(clipMacAddress: String) {
        // Passes the found clip's MAC address and the SS2 series on to vendor selection. This
        // screen stays on the back stack.
        startActivity(VendorSelectionActivity.createIntent(this, clipMacAddress, SensorSeries.SS2))
    }

    override fun setCountryCode(countryCode: String) {
        binding.onboardingLayout.setSupportCountry(countryCode)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DiscoverNewSS2DeviceActivity::class.java)
    }
}
