/*
 * Screen shown after a new email is submitted, which displays that address in a text line. The
 * address arrives as an intent extra that initViews reads and puts into the Dagger module before
 * injecting, so the injected graph can provide it. The presenter is attached in onCreate and
 * answers through showEmail and close, and the return button forwards to its returnToApp.
 */
package com.pelrano.sensorsafe.ui.profile.email.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.extensions.requireIntentString as getIntentStringExtra
import resources.ResourceProvider
import app.ui.binding.ConfirmEmailChangeBinding
import com.pelrano.sensorsafe.App
import com.ralnetra.sensorsafe.R
import confirmemail.ConfirmEmailPresenter
import confirmemail.ConfirmEmailView
import javax.inject.Inject

class ConfirmEmailChangeActivity : BaseActivity(), ConfirmEmailView {

    @Inject
    lateinit var presenter: ConfirmEmailPresenter

    @Inject
    lateinit var res: ResourceProvider

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ConfirmEmailChangeBinding.inflate(layoutInflater) }

    companion object {

        private const val ARG_EMAIL = "email"

        /**
         * The only path by which the email reaches this screen; initViews reads it back under the
         * same ARG_EMAIL key.
         */
        fun createIntent(context: Context, email: String) =
                Intent(context, ConfirmEmailChangeActivity::class.java).apply {
                    putExtra(ARG_EMAIL, email)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.confirmEmailChangeReturn.setOnClickListener { presenter.returnToApp() }
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    // Injects this activity's dependencies through its subcomponent
    override fun initViews() {
        // Read before inject because the module takes the value at construction.
        val email = intent.getIntentStringExtra(ARG_EMAIL)
        App.applicationComponent.createConfirmEmailChangeComponent(ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule(this, email)).inject(this)
    }

    override fun showEmail(email: String) {
        // Formats the resource string with the address as its parameter.
        binding.confirmEmailChangeEmail.text =
            res.string(R.string.confirm_email_change_footnote_with_parameter_android, email)
    }

    override fun close() {
        finish()
    }
}
