/*
 * Drives the login screen. The stored email and password decide whether submit is enabled, and
 * valid credentials are sent to the login router. After success, the presenter registers the
 * Bluetooth service and waits for it to connect, sends it a login command, and then loads family
 * and onboarding state to choose the next screen. A shutdown check starts when the view attaches;
 * on shutdown it routes home and keeps the banner text for showShutDownBanner. Delayed and
 * family-loading work is disposed on detach.
 */
package app.login

import account4.AuthenticatedUser
import account4.LoginRouter
import account4.TimerScheduler
import app.action.AppAction
import app.base.BasePresenter
import app.di.core3.DelayedTimer
import app.di.providers.FamilyLoader
import app.di.singleton.UuidGenerator
import app.extensions.addDisposable as addTo
import app.startup.ShutdownBannerRepository
import app.tracking.TrackingClient
import app.tracking.TrackingEvent
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.sensorsafe.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import validation.EmailValidator
import resources.ResourceProvider

class LoginPresenter @Inject constructor(
    private val loginSingler: LoginRouter,
    private val emailValidator: EmailValidator,
    private val waitCompletabler: DelayedTimer,
    private val getFamilyAndInvitationsSingler: FamilyLoader,
    @Named("mixpanelTrackingClient") private val trackingClient: TrackingClient,
    private val res: ResourceProvider,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val uuidGenerator: UuidGenerator,
    private val clock: Clock,
    private val isOnboardingTutorialCompletedSingler: TimerScheduler,
    private val fetchShutDownBannerSingler: ShutdownBannerRepository
) : BasePresenter<LoginMvpView>() {

    /**
     * Set by setPassword and setEmail. isFormComplete reads these fields, not the arguments passed
     * to login.
     */
    private var password = ""
    private var email = ""
    /**
     * Stays null unless the banner check reports a shutdown, so showShutDownBanner does nothing
     * until then.
     */
    private var shutDownBannerText: String? = null

    override fun attachView(mvpView: LoginMvpView) {
        super.attachView(mvpView)

        // Errors from the banner check are only logged, so a failed check leaves the screen
        // unchanged.
        disposables.addTo(
            fetchShutDownBannerSingler
                .execute()
                .subscribe(::onBannerLoaded, this::logError)
        )
    }

    fun login(email: String, password: String) {

        // Stops when the stored email or password is empty and disables submit; the email
        // validation and the request below use the arguments instead.
        if (!isFormComplete()) return

        if (!emailValidator.isValidEmail(email)) {
            view().showInvalidEmail()
            return
        }

        view().clearErrors()
        view().showProgress()

        // Runs in order: record the analytics identity and register the Bluetooth lifecycle, wait
        // for the device to connect, then send the login command. Only the final success or
        // failure is handled on the main thread.
        disposables.addTo(
            loginSingler
                .init(email, password)
                .build()
                .doOnSuccess(::onAuthenticated)
                .flatMap(::connectBluetoothDevice)
                .doOnSuccess(::publishAuthEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoginCompleted, this::handleLoginFailure)
        )
    }

    private fun trackAnalyticsConsent(authenticatedUser: AuthenticatedUser) {
        authenticatedUser.account.let { user ->
            if (user.agreements?.analytics == true) {
                trackingClient.identify(
                    TrackingEvent(
                        user.email,
                        "${user.givenName} ${user.familyName}",
                        "email"
                    )
                )
            }
        }
    }

    private fun isFormComplete(): Boolean {
        if (email.isNotEmpty() && password.isNotEmpty()) {
            view().enableSubmit()
            return true
        }

        view().disableSubmit()
        return false
    }

    private fun onBannerLoaded(m: Pair<Boolean, String>) {
        val isShutDown = m.first
        val text = m.second
        // A false flag leaves the text unset and the view unchanged.
        if (isShutDown == true) {
            shutDownBannerText = text
            view().navigateToHome()
        }
    }

    private fun handleLoginFailure(e: Throwable) {
        view().dismissDialog()
        view().hideProgress()
        // account_without_password shows its own message without hiding loading. Every other API
        // error hides loading, then shows either the invalid-credentials message or the server's
        // errorDescription for any other code.
        when (e) {
            is ApiException -> {
                when {
                    e.apiError.error == "account_without_password" -> view().showAccountWithoutPassword()
                    else -> {
                        view().hideLoading()
                        if (e.apiError.error == "invalid_credentials") {
                            view().showInvalidCredentials()
                        } else {
                            view().showError(e.apiError.errorDescription)
                        }
                    }
                }
            }
            else -> {
                view().hideLoading()
                // Uses the unknown_error string when the exception has no message.
                view().showError(e.localizedMessage ?: res.getString(R.string.unknown_error))
            }
        }
    }

    private fun fetchFamiliesAfterDelay() {
        view().showLoading()
        // After 500 ms, loads the family and then the onboarding state. An incomplete tutorial
        // shows no-family, Family.UNSPECIFIED shows a generic error, and any other family opens
        // selection. A load failure also shows a generic error.
        waitCompletabler
            .setDelay(500, TimeUnit.MILLISECONDS)
            .execute {
                getFamilyAndInvitationsSingler.execute(
                    { family ->
                        isOnboardingTutorialCompletedSingler.execute { isCompleted ->
                            if (!isCompleted) view().showNoFamily()
                            else {
                                if (family == Family.UNSPECIFIED) view().showGenericError()
                                else view().showFamilySelection()
                            }
                        }
                    }, { view().showGenericError() })
            }
    }

    private fun onAuthenticated(authenticatedUser: AuthenticatedUser) {
        trackAnalyticsConsent(authenticatedUser)
        bluetoothServiceDelegate.registerLifecycle()
    }

    /**
     * Completes once the Bluetooth service reports connected, then passes the same user on down
     * the chain.
     */
    private fun connectBluetoothDevice(authenticatedUser: AuthenticatedUser) =
        bluetoothServiceDelegate.awaitConnected(true).toSingleDefault(authenticatedUser)

    private fun publishAuthEvent(authenticatedUser: AuthenticatedUser) {
        // The command carries the current instant, a fresh UUID and whether this user differs from
        // the last login.
        bluetoothServiceDelegate.sendCommand(
            AppAction.LoginUserCommand(
                clock.instant(),
                uuidGenerator.generate(),
                authenticatedUser.differentUserThanLastLogin
            )
        )
    }

    private fun onLoginCompleted(authenticatedUser: AuthenticatedUser) {
        fetchFamiliesAfterDelay()
    }

    override fun detachView() {
        super.detachView()
        // Disposes the pending delay and both loaders so their callbacks stop reaching a detached
        // view.
        waitCompletabler.dispose()
        getFamilyAndInvitationsSingler.dispose()
        isOnboardingTutorialCompletedSingler.dispose()
    }

    fun onCloseClicked() = view().close()
    fun onForgotPasswordClicked() = view().showForgotPassword()
    fun onResetPasswordClicked() = view().showEmail(email)
    /**
     * Each field change re-checks whether submit should be enabled.
     */
    fun setPassword(password: String) {
        this.password = password
        isFormComplete()
    }

    fun setEmail(email: String) {
        this.email = email
        isFormComplete()
    }

    fun showShutDownBanner() {
        val shutdownText = shutDownBannerText
        if (shutdownText != null) {
            view().showShutDownBanner(shutdownText)
        }
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }
}
