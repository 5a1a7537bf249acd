/*
 * Screen callbacks the login presenter drives: navigation, the facebook availability flag, account
 * creation and email verification. Error text is null for failures without an API description.
 */
package app.di.injection

import app.di.holder.MvpView
import com.facebook.AccessToken
import com.pelrano.sensorsafe.data.model.response.Account

interface LoginView : MvpView {

    fun createAccountWithFacebook(account: Account, facebookAccessToken: AccessToken)

    fun showFacebookLoginAvailability(isFacebookLoginAvailable: Boolean)

    fun requestEmailVerification(email: String)

    fun showLoginSuccess()

    fun showSignUpScreen()

    fun showHome()

    fun showOnboarding()

    fun showLoginScreen()

    fun showEmailRequired()

    fun showErrorMessage(message: String?)
}
