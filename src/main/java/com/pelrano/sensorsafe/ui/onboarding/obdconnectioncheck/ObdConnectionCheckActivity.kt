/*
 * Runs the onboarding step that checks the OBD connection for the setup flow carried in the
 * intent, with an injected presenter deciding what is shown. The flow moves from the intent extra
 * into the screen module and reaches the presenter through injection. Taps on continue, retry and
 * cancel go to the presenter, which answers through this class's show, open and cancel methods. A
 * snackbar manager is attached on each resume, detached on each pause, and receives activity
 * results.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdconnectioncheck

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.pelrano.sensorsafe.App
import app.snackbar.SnackbarManager
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.databinding.ObdConnectionCheckBinding
import app.extensions.hideView as hide
import app.extensions.requireExtra
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingStatus.ConnectedStatus
import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingStatus.FailedStatus
import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingStatus.SearchingStatus
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.buckleclip.BuckleClipActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ObdConnectionCheckActivity : BaseActivity(), ObdConnectionCheckView {
  override fun initViews() {
    // The flow extra is read here, before injection, because the module needs it to provide
    // EllaRaFlow to the presenter; an intent built without createIntent fails at this point.
    val setupFlow = intent.requireExtra<EllaRaFlow>(PRODUCT_SETUP_FLOW)

    App.applicationComponent.obdConnectionCheckComponent(ObdConnectionCheckComponent.ObdConnectionCheckActivityModule(
      activity = this,
      flow = setupFlow
    )).inject(this)
  }

  @Inject
  lateinit var presenter: ObdConnectionCheckPresenter

  @Inject
  lateinit var snackbarHelper: SnackbarManager

  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ObdConnectionCheckBinding.inflate(layoutInflater)
  }

  companion object {
    /**
     * createIntent and initViews must both use this key, or requireExtra cannot find the flow.
     */
    private const val PRODUCT_SETUP_FLOW = "product_setup_flow"

    fun createIntent(
      context: Context,
      flow: EllaRaFlow
    ): Intent {
      // This putExtra call compiles only because EllaRaFlow is a Parcelable or Serializable type.
      return Intent(context, ObdConnectionCheckActivity::class.java)
        .putExtra(PRODUCT_SETUP_FLOW, flow)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    presenter.attachView(this)

    // These listeners are set after attachView, so every tap reaches a presenter that already
    // holds this view.
    binding.connectionStatus.setOnContinueClickListener { presenter.onContinueClicked() }
    binding.connectionStatus.setOnRetryClickListener { presenter.onRetryClicked() }
    binding.cancelOnboarding.setOnClickListener { presenter.onCancelClicked() }
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun hideCancelButton() {
    binding.cancelOnboarding.hide()
  }

  override fun showSearching() {
    binding.connectionStatus.status = SearchingStatus
  }

  override fun showConnected() {
    binding.connectionStatus.status = ConnectedStatus
  }

  override fun showFailed() {
    binding.connectionStatus.status = FailedStatus
  }

  override fun showMultipleObdsDialog() {
    obdsDialog(R.string.buckle_clip_multiple_obds_connected)
  }

  override fun showNoObdDialog() {
    obdsDialog(R.string.buckle_clip_no_obd_found)
  }

  /**
   * Unlike cancel, this leaves the check screen on the back stack, so Back from the buckle clip
   * screen returns here.
   */
  override fun openBuckleClip() {
    BuckleClipActivity.createIntent(this).run(::startActivity)
  }

  override fun showCountryCode(countryCode: String) {
    binding.countryCodeView.setCountryCode(countryCode)
  }

  override fun cancel() {
    MainActivity.createIntent(this).run(::startActivity)
    // finish drops the check screen, so Back from MainActivity does not reopen it.
    finish()
  }

  override fun onResume() {
    super.onResume()
    // android.R.id.content is the framework container that holds the layout set in onCreate, and
    // snackbars are anchored to it.
    val root = findViewById<View>(android.R.id.content)!!
    // The manager is bound again on every resume and released in onPause, so it is attached only
    // while the screen is in the foreground.
    snackbarHelper.attach(lifecycle, root)
    snackbarHelper.setActive(true)
  }

  override fun onPause() {
    super.onPause()
    snackbarHelper.detach()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the request and result codes are forwarded. The result Intent is not passed on.
    snackbarHelper.onActivityResult(requestCode = requestCode, resultCode = resultCode)
  }

  /**
   * Shared by both OBD dialogs. text is a string resource id, and the dialog's only button is a
   * dismiss button.
   */
  private fun obdsDialog(text: Int) {
    MaterialDialog(this).apply {
      message(text)
      positiveButton(R.string.dismiss)
    }.show()
  }
}
