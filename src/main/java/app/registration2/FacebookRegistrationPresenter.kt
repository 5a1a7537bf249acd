/*
 * Drives a registration screen for someone signing up with a Facebook token. On attach, it shows
 * the pre-filled account and loads its country. It validates the form to toggle the continue
 * button, then submits names, country code, token and analytics agreement to the registration
 * request. On success it may identify the user to the tracking client and navigates onward. On
 * failure it shows the error and re-enables continue. Every view call goes through the holder's
 * value, so a view must be attached before these methods run.
 */
package app.registration2

import account4.RegisterWithFacebookUseCase
import app.di.holder.ValueHolder
import app.di.providers.FamilyLoader
import app.model2.Agreements as Agreements2
import app.model2.Country
import app.tracking.TrackingClient
import app.tracking.TrackingEvent
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.domain.country.GetCountryByCountryCodeSingler
import com.ralnetra.accountsdk.exception.ApiException
import javax.inject.Inject
import javax.inject.Named

class FacebookRegistrationPresenter @Inject constructor(private val account: Account,
                                                        private val facebookAuthToken: String,
                                                        private val getCountryByCountryCodeSingler: GetCountryByCountryCodeSingler,
                                                        private val getFamilyAndInvitationsSingler: FamilyLoader,
                                                        private val registerWithFacebookSingler: RegisterWithFacebookUseCase,
                                                        @Named("mixpanelTrackingClient")
                                                        private val trackingClient: TrackingClient) : ValueHolder<FacebookRegistrationView>() {

	/**
	 * Disposes the three injected requests first, then lets the holder clear its own state.
	 */
	override fun clear() {
		registerWithFacebookSingler.dispose()
		getCountryByCountryCodeSingler.dispose()
		getFamilyAndInvitationsSingler.dispose()
		super.clear()
	}

	override fun attachView(view: FacebookRegistrationView) {
		super.attachView(view)

		isFormValid(account.givenName, account.familyName, account.countryCode, false)

		value.showAccount(account)
		loadCountry(account.countryCode)
	}

	fun registerWithFacebook(firstName: String, lastName: String, country: Country?, termsAccepted: Boolean,
	                         analyticsAccepted: Boolean) {
		// A missing country ends the call silently: no error is shown and the continue state is
		// left unchanged.
		if (country == null) {
			return
		}

		// This is the same check that toggles the continue button, so an invalid form also returns
		// without feedback.
		if (!isFormValid(firstName, lastName, country.code, termsAccepted)) {
			return
		}

		// Loading is shown and old errors are cleared before the request starts; only the failure
		// branch hides loading again.
		value.showLoading()
		value.clearErrors()

		// The analytics flag sent here is the form value, and the success branch checks the
		// same form value.
		registerWithFacebookSingler.withParameters(firstName, lastName, country.code,
				facebookAuthToken, Agreements2(analyticsAccepted)).executeWithError({
			// Identification happens only when analytics was accepted in the form.
			if (analyticsAccepted) {
				trackingClient.identify(TrackingEvent(account.email, account.givenName + " " + account.familyName, "facebook"))
			}
			value.navigateToNextScreen()
		}, {
			// API failures show the server's error description; any other throwable falls back to
			// its localized message, which may be null, matching the view's nullable parameter.
			if (it is ApiException) {
				value.showErrorMessage(it.apiError.errorDescription)
			} else {
				value.showErrorMessage(it.localizedMessage)
			}
			value.hideLoading()
			// Re-enabling continue lets the user retry after a failed attempt.
			value.enableContinue()
		})
	}

	fun validateNames(firstName: String, lastName: String, country: Country?, termsAccepted: Boolean) {
		if (isFormValid(firstName, lastName, country?.code, termsAccepted)) {
			value.enableContinue()
		} else {
			value.disableContinue()
		}
	}

	/**
	 * All four conditions must hold: "Ann", "Lee", "DE" with terms accepted gives true, while an
	 * empty last name, an unaccepted terms box, or a null or empty country code gives false.
	 */
	private fun isFormValid(firstName: String, lastName: String, countryCode: String?, termsAccepted: Boolean): Boolean {
		return firstName.isNotEmpty()
				&& lastName.isNotEmpty()
				&& !countryCode.isNullOrEmpty()
				&& termsAccepted
	}

	/**
	 * Lookup failures go to the no-op handler, so the country field simply stays unset.
	 */
	private fun loadCountry(countryCode: String) {
		getCountryByCountryCodeSingler.withCountryCode(countryCode).executeWithError({ value.showCountry(it) },
				IgnoreErrorHandler)
	}

	fun closeView() {
		value.close()
	}

	/**
	 * Error callback that swallows every throwable it receives.
	 */
	private object IgnoreErrorHandler : ((Throwable) -> Unit) {

		override fun invoke(p1: Throwable) {
		}
	}
}
