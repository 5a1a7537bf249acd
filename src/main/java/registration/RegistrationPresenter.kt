/*
 * Drives the registration form. It validates names, country and terms acceptance, then runs
 * RegistrationTask and chains tracking, a Bluetooth connection wait and a login command before
 * navigating home. registerUser builds one Rx chain added to disposables, and its success steps
 * run in order. Only the final subscribe callbacks are moved to the Android main thread. An error
 * from the task, the Bluetooth wait or a side-effect step ends in handleRegistrationFailure, which
 * re-enables the form.
 */
package registration

import app.base.BasePresenter
import io.reactivex.rxkotlin.plusAssign
import app.analytics.event.AccountCreatedEvent
import app.di.singleton.UuidGenerator
import app.action.AppAction.LoginUserCommand
import app.model2.Account as Account2
import app.model2.Agreements as Agreements2
import app.model2.Country
import app.registration3.RegistrationTask
import app.tracking.TrackingClient
import app.tracking.TrackingDispatcher
import app.tracking.TrackingEvent
import account4.AuthenticatedUser
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.UnknownHostException
import java.time.Clock
import javax.inject.Inject
import javax.inject.Named

class RegistrationPresenter @Inject constructor(
    private val registerUserSingler: RegistrationTask,
    @param:Named("mixpanelTrackingClient") private val trackingClient: TrackingClient,
    private val tracker: TrackingDispatcher,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val uuidGenerator: UuidGenerator,
    private val clock: Clock
) : BasePresenter<RegistrationView>() {

    /**
     * The check fails when either name is empty, the country is null or the terms are not
     * accepted, and it shows or clears the view's validation errors as a side effect. Only isEmpty
     * is tested, so a name of spaces passes.
     */
    private fun validateInput(
        firstName: String,
        lastName: String,
        country: Country?,
        termsAccepted: Boolean
    ): Boolean {
        return if (firstName.isEmpty() || lastName.isEmpty() || country == null ||
            !termsAccepted
        ) {
            view.showValidationErrors()
            false
        } else {
            view.clearValidationErrors()
            true
        }
    }

    /**
     * Public entry for validation without a submit; the Boolean result is dropped.
     */
    fun validateFields(firstName: String, lastName: String, country: Country?, termsAccepted: Boolean) {
        validateInput(firstName, lastName, country, termsAccepted)
    }


    private fun handleRegistrationFailure(e: Throwable) {
        // UnknownHostException gets the network message; every other error gets the generic one.
        when (e) {
            is UnknownHostException -> {
                view.showNetworkError()
            }

            else -> {
                view.showGenericError()
            }
        }
        // Undoes the disableInputs from registerUser so the user can try again.
        view.enableInputs()
        view.resetContinueButton()
    }

    private fun finishRegistration() {
        view.hideLoading()
        view.navigateToHome()
    }

    private fun handleAuthenticatedUser(newsletterSubscribed: Boolean, authenticatedUser: AuthenticatedUser) {
        trackRegistration(newsletterSubscribed, authenticatedUser)

        // Runs after tracking within the first doOnSuccess, before the flatMap waits for the
        // connection.
        bluetoothServiceDelegate.registerLifecycle()
    }

    /**
     * toSingleDefault turns the completion of awaitConnected into a Single carrying the same user,
     * so the later steps still receive it.
     */
    private fun prepareBluetoothSync(authenticatedUser: AuthenticatedUser) =
        bluetoothServiceDelegate.awaitConnected(true)
            .toSingleDefault(authenticatedUser)


    private fun sendUserSession(authenticatedUser: AuthenticatedUser) {
        // The command carries the current instant from the injected Clock, a freshly generated id
        // and the differentUserThanLastLogin flag.
        bluetoothServiceDelegate.sendCommand(
            LoginUserCommand(clock.instant(), uuidGenerator.generate(), authenticatedUser.differentUserThanLastLogin)
        )
    }

    /**
     * The user value is unused; completion only hides loading and navigates.
     */
    private fun onRegistrationComplete(authenticatedUser: AuthenticatedUser) {
        finishRegistration()
    }

    fun closeView() {
        view.close()
    }

    /**
     * Stops at once on invalid input, before inputs are disabled or loading is shown.
     */
    fun registerUser(
        firstName: String,
        lastName: String,
        country: Country,
        termsAccepted: Boolean,
        newsletterSubscribed: Boolean
    ) {
        if (!validateInput(firstName, lastName, country, termsAccepted)) {
            return
        }

        // Reached only after validation passes, so invalid input never locks the form.
        view.disableInputs()
        view.showLoading()

        disposables += registerUserSingler
            .withDetails(firstName, lastName, country.code, Agreements2(newsletterSubscribed))
            .execute()
            .doOnSuccess { authenticatedUser -> handleAuthenticatedUser(newsletterSubscribed, authenticatedUser) }
            .flatMap { authenticatedUser -> prepareBluetoothSync(authenticatedUser) }
            .doOnSuccess { authenticatedUser -> sendUserSession(authenticatedUser) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { authenticatedUser -> onRegistrationComplete(authenticatedUser) },
                { error -> handleRegistrationFailure(error) }
            )

    }

    private fun trackRegistration(
        newsletterSubscribed: Boolean,
        authenticatedUser: AuthenticatedUser
    ) {
        // identify and AccountCreatedEvent are both sent only when newsletterSubscribed is true.
        // The identify name joins givenName and familyName with one space, so "A" and "B" give "A
        // B".
        authenticatedUser.account
            .let { account: Account2 ->
                if (newsletterSubscribed) {
                    trackingClient.identify(TrackingEvent(account.email, "${account.givenName} ${account.familyName}", "email"))
                    tracker.dispatch(AccountCreatedEvent())
                }
            }
    }
}
