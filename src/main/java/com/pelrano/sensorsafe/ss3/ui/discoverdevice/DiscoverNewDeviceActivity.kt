/*
 * A scan screen that looks for a nearby clip, where a presenter drives what is shown. onCreate
 * attaches the screen to the presenter, which then calls showStatus for each scan step. Its
 * stateful button scans again by default, but on CLIP_FOUND it opens the clip instead, and the
 * presenter answers with showClipDetails. The FAQ link goes through the presenter, which may
 * answer with showClosePrompt to open a help page in the browser. Scanning stops in onPause, and
 * the snackbar helper is attached only between onResume and onPause.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.extensions.applyUrlSpanColor
import app.extensions.hideView
import app.extensions.showView
import app.seat.SensorSeries
import app.ixrezo.IxreZoStep
import app.snackbar.SnackbarManager
import app.ui.binding.BuckleSs3ClipBinding
import clip.finder.ClipFinderPresenter
import clip.finder.ClipFinderView
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton.State
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity
import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class DiscoverNewDeviceActivity : BaseActivity(), ClipFinderView {
    companion object {
        fun createIntent(context: Context) = Intent(context, DiscoverNewDeviceActivity::class.java)
    }

    @Inject
    lateinit var presenter: ClipFinderPresenter

    @Inject
    lateinit var snackbarHelper: SnackbarManager

    /**
     * NONE skips locking, so the binding must only be touched from the main thread; it is first
     * inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BuckleSs3ClipBinding.inflate(layoutInflater) }

    /**
     * The click listener is reset to startScanning on every call, so the openClip action set for
     * CLIP_FOUND does not carry into later steps; steps handled by else keep the previous button
     * state but still update the texts.
     */
    override fun showStatus(scanStatus: IxreZoStep) = binding.run {
        title.text = getString(scanStatus.titleResId)
        description.text = getString(scanStatus.subtitleResId)

        scanStatus.imageResId?.let { onboardingLayout.setImageRes(it) }

        onboardingLayout.statefulButton.setOnActiveClickListener {
            presenter.startScanning()
        }

        when (scanStatus) {
            IxreZoStep.SCANNING -> {
                onboardingLayout.statefulButton.state = State.ProgressState
                onboardingLayout.playAnimation("buckle_clip_animation.json")
                faqHelp.showView()
            }

            IxreZoStep.MULTIPLE_CLIPS_FOUND -> {
                onboardingLayout.statefulButton.state = State.ActiveState(resources.getString(R.string.scan_again))
                faqHelp.showView()
            }

            IxreZoStep.CLIP_FOUND -> {
                onboardingLayout.statefulButton.state = State.ActiveState(resources.getString(R.string.continue_button))
                // A found clip replaces the rescan action with opening the clip
                onboardingLayout.statefulButton.setOnActiveClickListener {
                    presenter.openClip()
                }
                faqHelp.hideView()
            }
            IxreZoStep.CLIP_NOT_FOUND -> {
                onboardingLayout.statefulButton.state = State.ActiveState(resources.getString(R.string.scan_again))
                faqHelp.showView()
            }

            else -> {}
        }
    }

    override fun initViews() {
        // presenter and snackbarHelper exist only after this injection, so it must run before
        // onCreate uses them.
        App.applicationComponent.createDiscoverNewDeviceComponent(DiscoverNewDeviceActivityComponent.DiscoverNewDeviceActivityModule(this))
            .inject(this)
    }

    override fun showCountryCode(countryCode: String) {
        binding.onboardingLayout.setSupportCountry(countryCode)
    }

    override fun showClosePrompt() {
        val title = getString(R.string.no_clip_added_alert_need_help_browser_title)
        val url = getString(R.string.buckle_clip_need_help_ss3_url)
        startActivity(BrowserActivity.createIntent(applicationContext, url, title))
    }

    override fun onDestroy() {
        // The presenter is cleared before super.onDestroy, while the activity is still whole.
        presenter.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.onboardingLayout.brandedToolbar.toolbar)

        presenter.attachView(this)

        binding.faqHelp.applyUrlSpanColor()

        binding.faqHelp.setOnClickListener {
            presenter.onClosePressed()
        }
        // The button shows progress until the presenter reports its first step.
        binding.onboardingLayout.statefulButton.state = State.ProgressState

        binding.onboardingLayout.brandedToolbar.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        snackbarHelper.setActive(true)
    }

    override fun onPause() {
        // Scan stops before super.onPause so it ends while the activity is still active; a screen
        // that was only paused relies on the user pressing the button to scan again, and one that
        // was stopped scans again once the service is bound anew.
        presenter.dispatchStopScan()
        super.onPause()

        binding.onboardingLayout.stopAnimation()

        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()

        // The content root anchors snackbars for as long as the activity is resumed.
        val rootView = findViewById<View>(android.R.id.content)!!
        snackbarHelper.attach(lifecycle, rootView)
    }


    override fun showClipDetails(identifier: String) {
        startActivity(VendorSelectionActivity.createIntent(this, identifier, SensorSeries.SS3))
        // Finishing removes the scan screen, so going back from vendor selection does not return
        // here.
        finish()
    }
}
