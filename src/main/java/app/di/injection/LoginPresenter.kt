/*
 * Drives the login screen. Attaching the view starts an availability check and a shutdown-banner
 * fetch. loginWithFacebook logs in, registers the Bluetooth lifecycle, waits for a connection,
 * sends a login command, then loads the family to pick onboarding or home. Rx subscriptions go
 * into disposables from BasePresenter. pendingEmail, set by the banner result, feeds both
 * email-verification paths.
 */
package app.di.injection

import account4.AuthenticatedUser
import account4.ConnectionManager
import account4.DeviceScanner
import app.action.AppAction
import app.base.BasePresenter
import app.di.providers.FamilyLoader
import app.di.singleton.UuidGenerator
import io.reactivex.rxkotlin.plusAssign
import app.model2.Account as Account2
import app.model2.FacebookUserData
import app.startup.ShutdownBannerRepository
import app.tracking.TrackingClient
import app.tracking.TrackingEvent
import com.facebook.AccessToken
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.response.Agreements
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.ralnetra.accountsdk.exception.ApiException
import java.time.Clock
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class LoginPresenter @Inject constructor(
    private val getFamilyAndInvitationsSingler: FamilyLoader,
    private val facebookLoginSingler: ConnectionManager,
    @Named("mixpanelTrackingClient") private val trackingClient: TrackingClient,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val uuidGenerator: UuidGenerator,
    private val clock: Clock,
    private val facebookLoginAvailabilitySingler: DeviceScanner,
    private val fetchShutDownBannerSingler: ShutdownBannerRepository,
) : BasePresenter<LoginView>() {
    /**
     * Stays null until a banner result reports a shutdown, and nothing shown here clears it
     * afterwards.
     */
    private var pendingEmail: String? = null
    override fun clear() {
        super.clear()
        // The family loader takes callbacks instead of adding to disposables, so it is cleared
        // separately.
        getFamilyAndInvitationsSingler.clear()
    }

    override fun attachView(mvpView: LoginView) {
        super.attachView(mvpView)
        // The flag goes straight to the view; errors are only logged, so the view keeps its
        // default state.
        disposables +=
            facebookLoginAvailabilitySingler.init().single()
                .subscribe({
                    view.showFacebookLoginAvailability(it)
                }, {
                    Timber.e(it)
                })

        disposables +=
            fetchShutDownBannerSingler.execute()
                .subscribe(
                    {
                        // When the flag is false nothing happens and any earlier pendingEmail is
                        // kept.
                        val (isShutdown, email) = it
                        if (isShutdown) {
                            pendingEmail = email
                            view.showLoginSuccess()
                        }
                    },
                    {
                        Timber.e(it)
                    },
                )
    }

    fun createAccount(facebookAccessToken: AccessToken, userData: FacebookUserData) {
        // A missing email or country code becomes an empty string; the third field is always empty
        // and the agreements default to false.
        val account =
            Account(
                userData.email.orEmpty(),
                userData.givenName,
                "",
                userData.familyName,
                userData.countryCode.orEmpty(),
                false,
                Agreements(false),
            )
        view.createAccountWithFacebook(account, facebookAccessToken)
    }

    fun submitPendingEmail() {
        // Silently does nothing without a pending email, unlike continueWithPendingEmail, which
        // shows the email-required state.
        pendingEmail?.also(view::requestEmailVerification)
    }

    fun openSignUpScreen() = view.showSignUpScreen()

    fun continueWithPendingEmail() {
        pendingEmail?.let { view.requestEmailVerification(it) } ?: view.showEmailRequired()
    }

    fun showError(throwable: Throwable) {
        // Only an ApiException carries a description; other failures pass null to the view.
        if (throwable is ApiException) {
            view.showErrorMessage(throwable.apiError.errorDescription)
        } else {
            view.showErrorMessage(null)
        }
    }

    fun loginWithFacebook(account: Account2) {
        // Tracking and lifecycle registration run on login success. The chain then waits for
        // awaitConnected(true) to complete before sending the login command, so the command goes
        // out only once connected.
        disposables +=
            facebookLoginSingler
                .init(account)
                .single()
                .doOnSuccess { authenticatedUser ->
                    trackSignIn(authenticatedUser)
                    bluetoothServiceDelegate.registerLifecycle()
                }
                .flatMap { authenticatedUser ->
                    bluetoothServiceDelegate.awaitConnected(true).toSingleDefault(authenticatedUser)
                }
                .doOnSuccess { accountV4 ->
                    bluetoothServiceDelegate.sendCommand(
                        AppAction.LoginUserCommand(
                            timestamp = clock.instant(),
                            uuid = uuidGenerator.generate(),
                            isDifferentUserThanLastLogin = accountV4.differentUserThanLastLogin,
                        ),
                    )
                }
                .subscribe(
                    {
                        // Runs only after the command was sent; an error at any earlier step goes
                        // to showError instead.
                        fetchFamilyAndNavigate()
                    },
                    ::showError,
                )
    }

    private fun trackSignIn(user: AuthenticatedUser) {
        val account = user.account
        // Identifies the user only when the analytics agreement is true; a null agreements object
        // counts as false.
        if (account.agreements?.analytics == true) {
            trackingClient.identify(
                TrackingEvent(
                    account.email,
                    "${account.givenName} ${account.familyName}",
                    "facebook",
                ),
            )
        }
    }

    fun openLoginScreen() {
        view.showLoginScreen()
    }

    private fun fetchFamilyAndNavigate() {
        getFamilyAndInvitationsSingler.execute(
            {
                // UNSPECIFIED routes to onboarding, as does any loading error; every other family
                // goes home.
                if (it == Family.UNSPECIFIED) {
                    view.showOnboarding()
                } else {
                    view.showHome()
                }
            },
            {
                view.showOnboarding()
            },
        )
    }
}
