/*
 * Intro screen offering Facebook sign-in, account creation and login. It serves both as the
 * LoginPresenter's view and as the Facebook client's callback target. Button taps go to the
 * presenter, and the LoginView methods here navigate or show results. Facebook results arrive
 * through onLoaded, onLoggedIn and onError and are forwarded to the presenter unless the activity
 * is finishing. The presenter and the client are attached in onCreate and released in onDestroy
 * before super, so the injected fields must already be set by initViews when onCreate runs.
 */
package com.pelrano.sensorsafe.ui.facebook

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import auth.CareeClient
import app.base.BaseActivity
import app.callbacks.LoginView as FacebookLoginCallbacks
import com.facebook.AccessToken
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.ui.login.LoginActivity
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.sensorsafe.ui.signup.step1.CreateAccountStep1Activity
import com.pelrano.sensorsafe.ui.signup.yourprofile.SetYourProfileActivity
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import app.ui.binding.IntroBinding
import app.dialog.ErrorDialogHelper
import app.extensions.getThemeInt
import app.model2.Account as FacebookAccount
import app.model2.FacebookUserData
import app.di.injection.LoginPresenter
import app.di.injection.LoginView
import javax.inject.Inject
import resources.ResourceProvider

class IntroActivity : BaseActivity(), LoginView, FacebookLoginCallbacks {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IntroBinding.inflate(layoutInflater)
    }

    @Inject lateinit var careeFacebookAuthenticator: CareeClient
    @Inject lateinit var errorMaterialDialog: ErrorDialogHelper
    @Inject lateinit var presenter: LoginPresenter
    @Inject lateinit var res: ResourceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter.attachView(this)
        careeFacebookAuthenticator.attach(this)

        binding.continueWithFacebook.setOnClickListener(::onFacebookButtonClick)
        binding.registerButton.setOnClickListener(::onCreateAccountButtonClick)
        binding.loginText.setOnClickListener(::onLoginButtonClick)

        val alreadyHaveAccount = getString(R.string.already_have_an_account)
        val loginString = getString(R.string.login_whitespace)
        // The string is the prefix, one space, then the login text. If loginString is 5 characters
        // and the total length is 30, the span below covers indices 25 to 30, which colors only
        // the login text.
        val builder = SpannableStringBuilder("$alreadyHaveAccount $loginString")
        val color = getThemeInt(R.attr.colorSuccess)

        builder.setSpan(ForegroundColorSpan(color), builder.length - loginString.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.loginText.text = builder
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and undoes the attachView and attach calls made with this
        // activity in onCreate.
        presenter.clear()
        careeFacebookAuthenticator.detach()
        super.onDestroy()
    }

    // Injects this activity's dependencies
    override fun initViews() {
        App.applicationComponent
            .createIntroActivityComponent(IntroActivityComponent.IntroActivityModule(this))
            .inject(this)
    }

    override fun showFacebookLoginAvailability(available: Boolean) {
        // Fades only the Facebook button over 600 ms. INVISIBLE rather than GONE keeps its space,
        // so the surrounding layout does not shift.
        val shortAnimationDuration: Long = 600
        val fade = Fade().apply {
            duration = shortAnimationDuration
            addTarget(binding.continueWithFacebook)
        }

        // This must come before the visibility change, so the transition captures both the start
        // and the end state.
        TransitionManager.beginDelayedTransition(binding.root, fade)
        binding.continueWithFacebook.visibility = if (available) View.VISIBLE else View.INVISIBLE
    }

    override fun showLoginScreen() {
        careeFacebookAuthenticator.login(this)
    }

    override fun showHome() {
        // Unlike showOnboarding, this does not finish, so IntroActivity stays on the back stack.
        startActivity(SplashActivity.createIntent(this))
    }

    override fun showOnboarding() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        finish() // Remove IntroActivity from the backstack
    }

    override fun createAccountWithFacebook(account: Account, facebookAccessToken: AccessToken) {
        // Only the token string is passed on to the profile screen, not the AccessToken object.
        startActivity(SetYourProfileActivity.createIntent(this, account, facebookAccessToken.token))
    }

    override fun showLoginSuccess() {
        with(binding.shutDownBanner) {
            visibility = View.VISIBLE
            // The listener is set again on each login success and routes the banner's main button
            // to submitPendingEmail.
            setOnMainButtonClick { presenter.submitPendingEmail() }
        }
    }

    override fun requestEmailVerification(url: String) {
        // Opens the verification URL with whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showSignUpScreen() {
        startActivity(LoginActivity.createIntent(this))
    }

    override fun showEmailRequired() {
        startActivity(CreateAccountStep1Activity.createIntent(this))
    }

    override fun onLoaded(account: FacebookAccount) {
        // Callbacks can still arrive after finish(), for example after showOnboarding. In that
        // case they are dropped instead of reaching the presenter.
        if (!isFinishing) {
            presenter.loginWithFacebook(account)
        }
    }

    override fun onLoggedIn(facebookAccessToken: AccessToken, facebookUserData: FacebookUserData) {
        if (!isFinishing) {
            presenter.createAccount(facebookAccessToken, facebookUserData)
        }
    }

    override fun onError(error: Throwable) {
        if (!isFinishing) {
            presenter.showError(error)
        }
    }

    override fun showErrorMessage(error: String?) {
        // A null error falls back to the unknown-error string, and either one is inserted into the
        // facebook_auth_error format.
        val errorOrEmpty = error ?: getString(R.string.unknown_error)
        val errorMessage = getString(R.string.facebook_auth_error, errorOrEmpty)

        errorMaterialDialog.showErrorMessage(this, errorMessage)
    }

    private fun onFacebookButtonClick(view: View) {
        presenter.openLoginScreen()
    }

    private fun onCreateAccountButtonClick(view: View) {
        // The register button goes through the presenter's pending-email path instead of opening a
        // screen directly.
        presenter.continueWithPendingEmail()
    }

    /**
     * The login text calls openSignUpScreen, and showSignUpScreen in turn starts LoginActivity.
     */
    private fun onLoginButtonClick(view: View) {
        presenter.openSignUpScreen()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, IntroActivity::class.java)
    }
}
