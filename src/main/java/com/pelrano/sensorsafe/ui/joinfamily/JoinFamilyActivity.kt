/*
 * Lets the user type an invitation code and hands every decision to JoinFamilyPresenter, which
 * answers through the JoinFamilyView calls. The join state travels in an intent extra. initViews
 * passes it into the injection graph, and hideProgress reads it again to decide whether to restart
 * at the splash screen after a sign-up join. showProgress disables the join button while a request
 * runs, and every error path enables it again before showing its message. Success ends the
 * activity with RESULT_OK.
 */
package com.pelrano.sensorsafe.ui.joinfamily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.base.BaseActivity
import app.family.JoinFamilyPresenter
import app.family.JoinFamilyView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import resources.ResourceProvider
import javax.inject.Inject

/**
 * Join a family with the invitation code received by e-mail. The join state it is started with
 * decides the prompt, what skip does and whether leaving the current family must be confirmed
 * (see [JoinFamilyPresenter]).
 */
class JoinFamilyActivity : BaseActivity(), JoinFamilyView {

    companion object {
        const val STATE_JOIN_FAMILY = "join_family"
        /**
         * Only this state sends the user through SplashActivity once the join succeeds.
         */
        const val STATE_SIGN_UP_JOIN_FAMILY = "sign_up_join_family"
        const val STATE_JOIN_ANOTHER_FAMILY = "join_another_family"
        private const val JOIN_FAMILY_STATE = "join_family_state"

        /**
         * The state defaults to STATE_JOIN_FAMILY when a caller gives none.
         */
        fun createIntent(context: Context, joinFamilyState: String = STATE_JOIN_FAMILY): Intent =
            Intent(context, JoinFamilyActivity::class.java).putExtra(JOIN_FAMILY_STATE, joinFamilyState)
    }

    @Inject
    lateinit var presenter: JoinFamilyPresenter

    @Inject
    lateinit var res: ResourceProvider

    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var code: EditText
    private lateinit var join: Button
    private lateinit var progress: ProgressBar

    override fun initViews() {
        // A missing extra falls back to STATE_JOIN_FAMILY, the same default createIntent uses.
        val state = intent.getStringExtra(JOIN_FAMILY_STATE) ?: STATE_JOIN_FAMILY
        // presenter and res are lateinit, so this injection has to happen before onCreate reaches
        // attachView.
        App.applicationComponent
            .createJoinFamilyActivityComponent(JoinFamilyActivityComponent.JoinFamilyActivityModule(this, state))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_family)
        title = findViewById<TextView>(R.id.join_family_title)!!
        message = findViewById<TextView>(R.id.join_family_message)!!
        code = findViewById<EditText>(R.id.join_family_code)!!
        join = findViewById<Button>(R.id.join_family_submit)!!
        progress = findViewById<ProgressBar>(R.id.join_family_progress)!!
        val toolbar = findViewById<MaterialToolbar>(R.id.join_family_toolbar)!!
        toolbar.setNavigationOnClickListener { finish() }
        // Returns true only for the skip item, marking it handled; any other item falls through to
        // default handling.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_skip) {
                presenter.onSkipClicked()
                true
            } else {
                false
            }
        }
        // The code is read when the button is pressed, not when the screen opens.
        join.setOnClickListener { presenter.checkConnectionAndJoin(enteredCode()) }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Surrounding whitespace is dropped, so "  AB12 " is sent as "AB12".
     */
    private fun enteredCode() = code.text.toString().trim()

    override fun showPairingPrompt(title: String, message: String) {
        this.title.text = title
        this.message.text = message
    }

    override fun showLeaveCurrentFamily() {
        // The positive button reads the code field again, so an edit made while the dialog is open
        // is what gets joined; cancel only closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.join_family_leaving_family_warning)
            .setPositiveButton(R.string.join_family_submit) { _, _ -> presenter.joinFamily(enteredCode()) }
            .setNegativeButton(R.string.cancel_dialog, null)
            .show()
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
        join.isEnabled = false
    }

    /** Only called once the family has been joined: the screen is done. */
    override fun hideProgress() {
        progress.visibility = View.GONE
        // Reads the raw extra; when it was missing, the comparison is false and no splash screen
        // is started.
        if (intent.getStringExtra(JOIN_FAMILY_STATE) == STATE_SIGN_UP_JOIN_FAMILY) startActivity(SplashActivity.createIntent(this))
        // The result is set and the screen finished for every join state.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showInvalidCode() = showError(R.string.join_family_invalid_code)

    override fun showAlreadyMember() = showError(R.string.join_family_already_member)

    override fun showExpiredCode() = showError(R.string.join_family_expired_code)

    override fun showJoinError() = showError(R.string.join_family_error)

    override fun showConnectionError() = showError(R.string.network_error)

    override fun showJoinOptional() {
        // OK closes the screen without joining.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.join_family_optional)
            .setPositiveButton(R.string.ok) { _, _ -> finish() }
            .show()
    }

    override fun navigateToSignUpFamily() {
        // The sign-up family screen replaces this one instead of stacking on top of it.
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        finish()
    }

    private fun showError(messageId: Int) {
        // Undoes what showProgress set, so the user can try another code.
        progress.visibility = View.GONE
        join.isEnabled = true
        MaterialAlertDialogBuilder(this)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
