/*
 * Contact-support screen where the user writes a message and sends it, with a presenter doing the
 * work and this activity only rendering its results. Text edits, the send and return buttons,
 * toolbar navigation and system back are forwarded to the presenter. The presenter answers through
 * setSubmitState, setSubmitEnabled2, showReportText and the other view callbacks. Its Dagger
 * subcomponent must inject the presenter before onCreate attaches the view, and the view is
 * detached again in onDestroy.
 */
package com.pelrano.sensorsafe.ss3.ui.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.state.SubmissionState
import app.text2.TextWatcherListener
import app.ui.binding.ActivityContactSupportBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.ralnetra.sensorsafe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import troubleshooting.TroubleshootingPresenter
import troubleshooting.TroubleshootingView

class ContactSupportActivity : BaseActivity(), TroubleshootingView {

    /**
     * Set only by the inject call in initViews; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: TroubleshootingPresenter

    /**
     * Read by onPrepareOptionsMenu to enable the toolbar send item, so it must change together
     * with invalidateOptionsMenu.
     */
    private var submitEnabled = false

    private val binding: ActivityContactSupportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactSupportBinding.inflate(layoutInflater)
    }

    companion object ContactSupportActivityLauncher {
        fun createIntent(context: Context): Intent =
            Intent(context, ContactSupportActivity::class.java)
    }

    /**
     * Forwards the full current message text to the presenter after every edit, including edits
     * made by showReportText's setText while the watcher is registered.
     */
    private val contactTextWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) = presenter.onReportTextChanged(s.toString())
    }

    private fun setupListeners() {
        // The submit button and the toolbar send item both start sending through
        // observeConnection.
        binding.contactSupportSubmit.onActiveClickListener = {
            presenter.observeConnection()
        }

        // The return button records RESULT_OK before handing control to the presenter.
        binding.contactSupportReturn.onActiveClickListener = {
            setResult(RESULT_OK)
            presenter.onSubmitClicked()
        }

        binding.brandedToolbar.toolbar.setNavigationOnClickListener { presenter.onSubmitClicked() }

        binding.brandedToolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_send -> {
                    presenter.observeConnection()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Invalidating the menu makes the system call onPrepareOptionsMenu again, which applies the
     * new flag to the send item.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        submitEnabled = enabled
        invalidateOptionsMenu()
    }

    /**
     * The let only orders the calls: first the menu flag is stored and refreshed, then the
     * on-screen button is switched between active and disabled.
     */
    override fun setSubmitEnabled2(enabled: Boolean): Unit = setSubmitEnabled(enabled).let {
        binding.contactSupportSubmit.setState(
            if (enabled) StatefulButton.State.ActiveState() else StatefulButton.State.DisabledState()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        presenter.attachView(this)

        setupListeners()

        // Every new activity instance starts in the editable form state with the send label.
        setSubmitState(SubmissionState.SUBMISSION)

        // The callback is created enabled and never disabled, so back always goes through the
        // presenter and never closes the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onSubmitClicked()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contact_support, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_send)?.isEnabled = submitEnabled

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The watcher is registered only between onStart and onStop, so text changes while stopped are
     * not forwarded.
     */
    override fun onStart() {
        super.onStart()
        binding.contactSupportMessage.addTextChangedListener(contactTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.contactSupportMessage.removeTextChangedListener(contactTextWatcher)
    }

    override fun setSubmitState(state: SubmissionState) {
        when (state) {
            SubmissionState.SUBMISSION -> {
                binding.contactSupportSubmit.setState(
                    StatefulButton.State.ActiveState(getString(R.string.feedback_dialog_send))
                )
                binding.contactSupportLayout.visibility = View.VISIBLE
                binding.brandedToolbar.visibility = View.VISIBLE
                binding.contactSupportSuccessLayout.visibility = View.GONE
                binding.contactSupportMessage.isEnabled = true
            }
            // Only the button and the message field change here; layout and toolbar visibility
            // stay as the previous state left them.
            SubmissionState.LOADING -> {
                binding.contactSupportSubmit.setState(StatefulButton.State.ProgressState)
                binding.contactSupportMessage.isEnabled = false
            }
            // The form and toolbar are hidden in favour of the success layout; the button and
            // message field keep their last state.
            SubmissionState.SUCCESS -> {
                binding.contactSupportLayout.visibility = View.GONE
                binding.brandedToolbar.visibility = View.GONE
                binding.contactSupportSuccessLayout.visibility = View.VISIBLE
            }
            // The form is restored and editable again, and the dialog's OK button only closes it.
            SubmissionState.FAILURE -> {
                binding.contactSupportSubmit.setState(StatefulButton.State.ActiveState())
                binding.contactSupportMessage.isEnabled = true
                binding.contactSupportLayout.visibility = View.VISIBLE
                binding.brandedToolbar.visibility = View.VISIBLE
                MaterialAlertDialogBuilder(this)
                    .setTitle(getString(R.string.contact_support_failed_title))
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .show()
            }
            SubmissionState.OFFLINE -> {
                binding.contactSupportMessage.isEnabled = true
                binding.contactSupportLayout.visibility = View.VISIBLE
                binding.brandedToolbar.visibility = View.VISIBLE
                binding.contactSupportSubmit.setState(StatefulButton.State.ActiveState())
                // Try again restarts the connection check, and cancel leaves the user on the
                // restored form.
                MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.dialog_offline_message))
                    .setTitle(getString(R.string.dialog_offline_title))
                    .setPositiveButton(R.string.try_again) { _, _ -> presenter.observeConnection() }
                    .setNegativeButton(R.string.cancel_dialog) { _, _ -> }
                    .show()
            }
        }
    }

    override fun initViews() {
        App.applicationComponent
            .createContactSupportComponent(ContactSupportActivityComponent.ContactSupportActivityModule(this))
            .inject(this)
    }

    override fun showReportText(text: String) {
        binding.contactSupportMessage.setText(text)
    }

    override fun showSubmitProgress() {
        Toast.makeText(this, R.string.contact_support_wait_for_upload_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Showing the report form is done by closing this screen.
     */
    override fun showReportForm() {
        finish()
    }
}
