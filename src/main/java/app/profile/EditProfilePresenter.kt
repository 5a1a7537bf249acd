/*
 * Runs the edit-profile screen: setValue loads the account, stores it, shows it and then looks up
 * its country for display. Input changes enable Save only when the entered names and country pass
 * validation and, once an account is loaded, differ from it. Saving sends the names and country
 * code, and 500 ms after success the view is told the profile was refreshed. The presenter also
 * resends email-change requests and forwards simple button actions to EditProfileView, and clear
 * disposes every request it holds before the base cleanup.
 */
package app.profile

import account4.ChangeEmailUseCase
import account4.DiscoverNewSS2DeviceRouter
import account4.UpdateAccountUseCase
import app.analytics.event.AnalyticsEvent
import app.di.core3.DelayedTimer
import app.di.holder.ValueHolder
import app.model2.Country
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.domain.country.GetCountryByCountryCodeSingler
import com.ralnetra.accountsdk.exception.ApiException
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EditProfilePresenter @Inject constructor(
        private val getAccountSingler: DiscoverNewSS2DeviceRouter,
        private val updateAccountSingler: UpdateAccountUseCase,
        private val getCountryByCountryCodeSingler: GetCountryByCountryCodeSingler,
        private val waitCompletabler: DelayedTimer,
        private val changeEmailCompletabler: ChangeEmailUseCase,
        private val tracker: TrackingDispatcher
) : ValueHolder<EditProfileView>() {

    /**
     * Null until the account request returns; until then input changes are judged by validation
     * alone and change-email clicks are ignored.
     */
    private var account: Account? = null

    override fun clear() {
        getAccountSingler.dispose()
        updateAccountSingler.dispose()
        getCountryByCountryCodeSingler.dispose()
        waitCompletabler.dispose()
        changeEmailCompletabler.dispose()
        super.clear()
    }

    override fun setValue(mvpView: EditProfileView) {
        super.setValue(mvpView)
        getAccountSingler.execute {
            account = it
            isValidProfile(it.givenName, it.familyName, it.countryCode)
            value.showProfile(it)
            fetchCountry(it.countryCode)
        }
    }

    fun onSaveProfile(firstName: String, lastName: String, country: Country?) {
        // A null country, an empty first or last name, or an empty country code stops the save
        // with no feedback to the view.
        if (country == null || !isValidProfile(firstName, lastName, country.code)) return
        value.showLoading()
        value.showProgress()
        updateAccountSingler.withNameAndCountry(firstName, lastName, country.code)
            .executeWithError({
                value.dismissAfterSave()
                tracker.dispatch(AnalyticsEvent("user profile changed"))
                waitCompletabler.setDelay(500, TimeUnit.MILLISECONDS)
                    .execute { value.onProfileRefreshed() }
            }, {
                // An ApiException shows the server's error description, and any other error shows
                // its localized message, which may be null.
                if (it is ApiException) {
                    value.showErrorMessage(it.apiError.errorDescription)
                } else {
                    value.showErrorMessage(it.localizedMessage)
                }
                value.hideLoading()
                value.enableSave()
            })
    }

    fun onProfileInputChanged(firstName: String, lastName: String, country: Country?) {
        // Stored Ann/Lee/DE with inputs Ann, Lee, DE disables Save even though the input is valid;
        // changing any one value falls through to validation. The == true covers a null account,
        // where run yields null.
        if (account?.run { givenName == firstName && familyName == lastName && countryCode == country?.code } == true) {
            value.disableSave()
            return
        }
        if (isValidProfile(firstName, lastName, country?.code))
            value.enableSave()
        else value.disableSave()
    }

    fun onChangeEmailClicked() {
        account?.let {
            value.showChangeEmail(it.email)
        }
    }

    fun onDeleteAccountClicked() {
        value.showDeleteDialog()
    }

    fun onCancelClicked() {
        value.close()
    }

    fun showEmail(email: String?) {
        value.showEmailField(email)
    }

    fun openPicker() {
        value.showPhotoPicker()
    }

    fun requestEmailChange(newEmail: String) {
        changeEmailCompletabler.withNewEmail(newEmail)
            .executeWithError({
                tracker.dispatch(AnalyticsEvent("user email sent again"))
                value.showEmailSentAgain()
            }, {
                // API errors show their description, an IOException is shown as a network failure,
                // and anything else as a generic error.
                when {
                    it is ApiException -> value.showEmailError(it.apiError.errorDescription)
                    it is IOException -> value.showNetworkError()
                    else -> value.showGenericError()
                }
            })
    }

    /**
     * A null code is passed through unchanged, and failures are only logged at debug level through
     * ErrorLogAction.
     */
    private fun fetchCountry(code: String?) {
        getCountryByCountryCodeSingler.withCountryCode(code)
            .executeWithError(
                { c -> value.showCountry(c) },
                ErrorLogAction
            )
    }

    /**
     * Requires both names to be non-empty and the country code to be neither null nor empty.
     */
    private fun isValidProfile(name: String, lastName: String, country: String?) =
        name.isNotEmpty() && lastName.isNotEmpty() && !country.isNullOrEmpty()

}
