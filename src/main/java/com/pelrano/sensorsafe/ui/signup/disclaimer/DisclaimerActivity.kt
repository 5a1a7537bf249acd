/*
 * Displays the disclaimer text with a single confirm button. A click puts the button into
 * progress, stores the confirmation through confirmAction, and finishes on success. On failure the
 * button becomes active again and an error dialog is shown, so the user can try once more. The
 * injected fields come from the subcomponent built in initViews.
 */
package com.pelrano.sensorsafe.ui.signup.disclaimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.dialog.ErrorDialogHelper
import app.disclaimer.DisclaimerConfirmAction
import app.ui.binding.DisclaimerBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.ralnetra.sensorsafe.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Shows the product disclaimer, which the home screen opens until the user has confirmed it; the
 * confirmation is stored and the screen closes.
 */
class DisclaimerActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DisclaimerBinding.inflate(layoutInflater) }

    @Inject
    lateinit var confirmAction: DisclaimerConfirmAction

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    /**
     * Starts as an already disposed handle, so onDestroy can dispose it even if confirm never ran.
     */
    private var confirming: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        // Only the confirmation closes the disclaimer, so its toolbar has no back arrow.
        binding.brandedToolbar.clearNavigation()

        binding.disclaimerText.setText(R.string.disclaimer_text)
        binding.navigationButton.setState(StatefulButton.State.ActiveState(getString(R.string.disclaimer_confirm)))
        binding.navigationButton.setOnActiveClickListener { confirm() }
    }

    private fun confirm() {
        binding.navigationButton.setState(StatefulButton.State.ProgressState)
        // Each confirm overwrites confirming, so onDestroy disposes only the newest store.
        confirming = confirmAction.setConfirmed(true).execute().subscribe({ finish() }, {
            binding.navigationButton.setState(StatefulButton.State.ActiveState(getString(R.string.disclaimer_confirm)))
            errorMaterialDialog.showError(this, R.string.unknown_error)
        })
    }

    override fun onDestroy() {
        // Disposing drops the result of a store still running, so neither finish nor the error
        // dialog runs for a destroyed activity.
        confirming.dispose()
        super.onDestroy()
    }

    override fun initViews() {
        App.applicationComponent
            .createDisclaimerActivityComponent(DisclaimerActivityComponent.DisclaimerActivityModule(this))
            .inject(this)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DisclaimerActivity::class.java)
    }
}
