/*
 * Drives the buckle-clip onboarding screen as a passive view. Clicks on the status view's continue
 * and retry buttons and on the help view go to BuckleClipPresenter, and the presenter calls back
 * through the BuckleClipView methods to change the status, title, description, clip image and
 * country code, to show error dialogs, or to open the next screen. The presenter and the
 * SnackbarManager are both injected in initViews through a subcomponent built from
 * BuckleClipActivityModule. The presenter stays bound from onCreate to onDestroy, while the
 * snackbar manager is attached to the content view only between onResume and onPause.
 */
package com.pelrano.sensorsafe.ui.onboarding.buckleclip

import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.pelrano.sensorsafe.App
import app.snackbar.SnackbarManager
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingStatus
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity
import app.seat.SensorSeries
import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity
import com.pelrano.sensorsafe.databinding.BuckleClipBinding
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class BuckleClipActivity : BaseActivity(), BuckleClipView {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BuckleClipActivity::class.java)
        }
    }

    /**
     * Both lateinit fields are filled by inject in initViews, and reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var snackbarHelper: SnackbarManager
    @Inject
    lateinit var presenter: BuckleClipPresenter

    /**
     * The binding is inflated on first access in onCreate. NONE skips synchronization, so the
     * binding must only be touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BuckleClipBinding.inflate(layoutInflater) }

    override fun initViews() {
        App.applicationComponent.plus(BuckleClipActivityComponent.BuckleClipActivityModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        presenter.attachView(this)

        // The screen starts in the connected status until the presenter pushes a different one.
        binding.statusView.status = OnboardingStatus.ConnectedStatus
        binding.statusView.setOnContinueClickListener {
            presenter.onContinueClicked()
        }

        binding.statusView.setOnRetryClickListener {
            presenter.onRetryClicked()
        }

        binding.helpView.setOnClickListener {
            presenter.onHelpClicked()
        }

        snackbarHelper.setActive(true)
    }

    override fun onDestroy() {
        presenter.detachView()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        // The window's content frame is the snackbar parent. Attaching here and detaching in
        // onPause limits snackbars to the time the screen is in the foreground.
        val snackbarParentView = findViewById<View>(android.R.id.content)!!
        snackbarHelper.attach(lifecycle, snackbarParentView)
    }

    override fun showMultipleObdsError() {
        // Each call builds a new dialog with a single dismiss button, so repeated errors open
        // separate dialogs.
        MaterialDialog(this).show {
            message(R.string.buckle_clip_multiple_obds_connected)
            positiveButton(R.string.dismiss)
        }
    }

    override fun showNoObdFoundError() {
        MaterialDialog(this).show {
            message(R.string.buckle_clip_no_obd_found)
            positiveButton(R.string.dismiss)
        }
    }

    override fun showDefaultStatus() {
        binding.statusView.status = OnboardingStatus.SearchingStatus
    }

    override fun showUnbuckled() {
        binding.titleView.setText(R.string.buckle_chest_clip)
        binding.descriptionView.setText(R.string.chest_clip_installation_description)
        binding.buckleClipImageView.setImageResource(R.drawable.visual_clip_unbuckled)
    }

    override fun showOneBuckled() {
        binding.titleView.setText(R.string.chest_clip_buckled)
        binding.descriptionView.setText(R.string.buckle_clip_text_one_buckled)
        binding.buckleClipImageView.setImageResource(R.drawable.visual_clip_buckled)
    }

    /**
     * The image view must already hold a TransitionDrawable, otherwise the cast throws. The Long
     * duration is narrowed to the Int milliseconds that startTransition takes, so 500 stays 500.
     */
    private fun startCrossFade(duration: Long) {
        (binding.buckleClipImageView.drawable as TransitionDrawable).apply {
            isCrossFadeEnabled = true
            startTransition(duration.toInt())
        }
    }

    private fun showUnbuckleTransition(duration: Long) {
        // Setting this resource before startCrossFade is what the cast there depends on.
        binding.buckleClipImageView.setImageResource(R.drawable.transition_unbuckle_clip)
        startCrossFade(duration)
    }

    override fun showMultipleBuckled() {
        binding.titleView.setText(R.string.buckle_clip_title_multiple_buckled)
        binding.descriptionView.setText(R.string.buckle_clip_text_multiple_buckled)
        binding.buckleClipImageView.setImageResource(R.drawable.ic_visual_keep_close_clip_dongle)
    }

    override fun showCountryCode(countryCode: String) {
        binding.countryCodeView.setCountryCode(countryCode)
    }

    /**
     * Passes the clip's MAC address and always sets the sensor series to SS2. This screen is not
     * finished, so Back returns to it.
     */
    override fun openVendorSelection(clipMacAddress: String) {
        startActivity(VendorSelectionActivity.createIntent(this, clipMacAddress, SensorSeries.SS2))
    }

    override fun showBuckledStatus() {
        // Shows the failed status and cross-fades the clip image over 500 ms.
        binding.statusView.status = OnboardingStatus.FailedStatus
        showUnbuckleTransition(duration = 500)
    }

    override fun showLoadingStatus() {
        binding.statusView.status = OnboardingStatus.ConnectedStatus
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded to the snackbar manager, not the data
        // intent.
        snackbarHelper.onActivityResult(requestCode, resultCode)
    }

    override fun openHelpBrowser() {
        val url = getString(R.string.no_clip_added_alert_need_help_browser_url)
        val title = getString(R.string.no_clip_added_alert_need_help_browser_title)
        // The intent is built with the application context but started from this activity, so it
        // opens in this activity's task.
        startActivity(BrowserActivity.createIntent(applicationContext, url, title))
    }
}
