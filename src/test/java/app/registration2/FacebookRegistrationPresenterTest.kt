/*
 * Drives FacebookRegistrationPresenter against an AccountStack and a view double that appends one
 * string per call to a shared list. Each test then asserts the exact sequence of view and tracking
 * calls. Attaching the view shows the prefilled account and the country resolved from its code.
 * Field checks toggle the continue button, and registering with incomplete input does nothing. For
 * a complete form, the account server's answer leads either to an error with continue re-enabled,
 * or to identifying the user and moving on.
 */
package app.registration2

import account4.RegisterWithFacebookUseCase
import app.country.CountryStore
import app.di.providers.FamilyLoader
import app.model2.Country
import app.persistence.StorageCache
import app.tracking2.TrackedEvent
import app.tracking.TrackingClient
import app.tracking.TrackingEvent
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.response.Agreements
import com.pelrano.sensorsafe.data.parser.FamilyParser
import com.pelrano.sensorsafe.data.parser.InvitationParser
import com.pelrano.sensorsafe.data.parser.MemberParser
import com.pelrano.sensorsafe.domain.country.GetCountryByCountryCodeSingler
import com.ralnetra.sensorsafe.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountStack

/**
 * Sign-up with Facebook: the name, country and terms checks, and where the screen goes once the
 * account server has answered the registration.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookRegistrationPresenterTest {
    /**
     * Supplies the application and user manager for the presenter's use cases; it is closed after
     * each test.
     */
    private val stack = AccountStack()
    /**
     * Ordered log shared by the view and tracking doubles, cleared before each checked step.
     */
    private val calls = mutableListOf<String>()
    private val screen = object : FacebookRegistrationView {
        override fun showErrorMessage(message: String?) { calls += "error:$message" }
        override fun enableContinue() { calls += "enable" }
        override fun showAccount(account: Account) { calls += "account:${account.email}" }
        override fun navigateToNextScreen() { calls += "next" }
        override fun showCountry(country: Country) { calls += "country:${country.code}" }
        // clearErrors is not logged, so the expected sequences leave it out whether or not it is
        // called.
        override fun clearErrors() {}
        override fun close() { calls += "close" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun disableContinue() { calls += "disable" }
    }
    /**
     * Logs only identify, so tracked events never appear in the call list.
     */
    private val tracking = object : TrackingClient {
        override fun reset() {}
        override fun trackEvent(trackedEvent: TrackedEvent) {}
        override fun identify(trackingUserInfo: TrackingEvent) { calls += "identify" }
    }
    private val apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:9/graphql").okHttpClient(OkHttpClient()).build()
    private val czechia = Country("CZ", "Czechia")

    @After fun stop() = stack.close()

    /**
     * Builds a presenter for a fixed account with country code CZ and the given token, then
     * attaches the screen at once, which triggers the account and country calls.
     */
    private fun presenter(token: String) = FacebookRegistrationPresenter(
        Account("fb.user@example.com", "Fiona", null, "Book", "CZ", false, Agreements(true)), token,
        GetCountryByCountryCodeSingler(stack.userManager, CountryStore(StorageCache(stack.app))),
        FamilyLoader(FamilyParser(MemberParser(), InvitationParser()), apollo),
        RegisterWithFacebookUseCase(stack.userManager), tracking
    ).apply { attachView(screen) }

    @Test fun continueNeedsBothNamesACountryAndTheTerms() {
        val presenter = presenter("standin-facebook-token")
        // Attaching alone shows the account's email and the country looked up from its CZ code.
        assertEquals(listOf("account:fb.user@example.com", "country:CZ"), calls)

        calls.clear()
        // Each incomplete input disables continue: an empty first name, an empty last name, no
        // country, or terms not accepted. Only the complete form enables it.
        presenter.validateNames("", "Book", czechia, true)
        presenter.validateNames("Fiona", "", czechia, true)
        presenter.validateNames("Fiona", "Book", null, true)
        presenter.validateNames("Fiona", "Book", czechia, false)
        presenter.validateNames("Fiona", "Book", czechia, true)
        assertEquals(listOf("disable", "disable", "disable", "disable", "enable"), calls)

        calls.clear()
        // With incomplete input, registerWithFacebook returns without touching the view, not even
        // the loading indicator.
        presenter.registerWithFacebook("Fiona", "Book", null, true, true)
        presenter.registerWithFacebook("Fiona", "", czechia, true, true)
        presenter.registerWithFacebook("Fiona", "Book", czechia, false, true)
        assertEquals(emptyList<String>(), calls)
    }

    @Test fun aRefusedTokenShowsTheServersErrorAndAnAcceptedOneGoesOn() {
        val refused = presenter("not-a-facebook-token")
        calls.clear()
        // The server refuses this token, so the presenter shows the localized invalid-token
        // message, hides loading and re-enables continue so the user can retry.
        refused.registerWithFacebook("Fiona", "Book", czechia, true, true)
        assertEquals(listOf("loading", "error:" + stack.app.getString(R.string.error_invalid_facebook_access_token),
            "hideLoading", "enable"), calls)

        val accepted = presenter("standin-facebook-token")
        calls.clear()
        // An accepted token identifies the user for tracking before navigating on; loading is not
        // hidden on this path.
        accepted.registerWithFacebook("Fiona", "Book", czechia, true, true)
        assertEquals(listOf("loading", "identify", "next"), calls)
    }

    @Test fun analyticsDeclinedInTheFormIsNotIdentified() {
        val presenter = presenter("standin-facebook-token")
        calls.clear()
        // The last argument turns analytics off, so identify is skipped and the screen goes
        // straight to the next step.
        presenter.registerWithFacebook("Fiona", "Book", czechia, true, false)
        assertEquals(listOf("loading", "next"), calls)
    }
}
